/*
 * Binds fragment_info to a UserInfoViewModel and, on lazy init, asks the view model for user info,
 * then reacts to three LiveData streams: imgUrl sets the avatar image, uploadPhoto triggers a
 * fresh getInfo, and xjxx rebuilds a list of inflated item rows. Photos reach the server along two
 * paths, the UploadAvatarFragment callback and the picture-picker result in onActivityResult, and
 * both base64-encode the file and call viewModel.uploadPhoto. That upload's result feeds back
 * through the uploadPhoto observer into getInfo, which refreshes imgUrl and the avatar. A separate
 * section's visibility follows the application config, and the face button opens FaceFragment in
 * test mode.
 */
package cn.com.belterio.hnzikao.kotlin.home

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.belterio.hnzikao.kotlin.base.BaseViewModelFragment
import cn.com.belterio.hnzikao.kotlin.home.viewModel.UserInfoViewModel

import com.telnevan.BR
import com.telnevan.R
import com.telnevan.databinding.FragmentInfoBinding
import com.telnevan.databinding.ItemXjxxBinding
import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.utils.AppUtils
import com.telnevan.kotlin.face.FaceConfigBean
import com.telnevan.kotlin.face.FaceFragment
import com.telnevan.kotlin.face.UploadAvatarFragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.luck.picture.lib.LocalMedia
import com.luck.picture.lib.config.PictureConfig

class InfoFragment : BaseViewModelFragment<FragmentInfoBinding, UserInfoViewModel>() {

    override fun initContentView(): Int {
        return R.layout.fragment_info
    }

    override fun initVariableId(): Int {
        return BR.userViewModel
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // Observers are registered right after this call; LiveData still delivers the latest value
        // to an observer once the fragment is active, so ordering here does not lose the first
        // result.
        viewModel.getInfo()
        viewModel.imgUrl.observe(this, Observer {
            if (it != null) {
                val imgurl = Uri.parse(it)
                // The avatar URL can stay the same after a new upload, so Fresco's memory and disk
                // caches are cleared for it first; otherwise the old cached picture would keep
                // showing.
                var imagePipeline = Fresco.getImagePipeline();
                imagePipeline.evictFromMemoryCache(imgurl);
                imagePipeline.evictFromDiskCache(imgurl);
                imagePipeline.evictFromCache(imgurl);
                binding.sdMineUserpic.setImageURI(it)
            }
        })
        // Any upload result, success or not, reloads user info, which in turn republishes imgUrl
        // and updates the avatar.
        viewModel.uploadPhoto.observe(this, Observer {
            viewModel.getInfo()
        })
        viewModel.xjxx.observe(this, Observer {
            if (it != null) {
                // Rows are cleared before re-adding so each emission replaces the list instead of
                // appending duplicates.
                val layout = view?.findViewById<LinearLayout>(R.id.layout_xjxx)
                layout?.removeAllViews()
                // The !! requires infoList to be non-null whenever xjxx emits a non-null value; a
                // null list throws here.
                for (userInfo in it.infoList!!) {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_xjxx, null)
                    DataBindingUtil.bind<ItemXjxxBinding>(view).setVariable(BR.userInfo, userInfo)
                    layout?.addView(view)
                }
            }
        })

        // 尚无照片时弹出上传头像对话框
        binding.sdMineUserpic.setOnClickListener {
            // The dialog opens only once user info has loaded and it has no photo; with a photo
            // set, taps do nothing.
            if (viewModel.userInfo.get() != null && TextUtils.isEmpty(viewModel.userInfo.get().photo)) {
                val uploadAvatarFragment = UploadAvatarFragment()
                uploadAvatarFragment.alterURL = viewModel.userInfo.get().alterURL
                // isCard is true only when uploadPhotoType is exactly "1".
                uploadAvatarFragment.isCard = "1" == viewModel.userInfo.get().uploadPhotoType
                uploadAvatarFragment.callback = object : UploadAvatarFragment.UploadAvatarFragmentCallBack {
                    override fun getPhoto(path: String) {
                        viewModel.uploadPhoto(AppUtils.base64Image(path))
                    }

                }
                uploadAvatarFragment.show(fragmentManager, "222")
            }
        }

        binding.ivFaceTest.setOnClickListener {
            toFaceTest()
        }

        showJwEntries()
    }

    /**
     * With config ShowJW_Course "1" and ShowJW_Score "0", the tv_jw header and layout_jw_kc show
     * while layout_jw_wqzxcj is gone; with no config, or neither flag "1", all three are hidden.
     */
    fun showJwEntries(){
        var instance = BaseApplication.getInstance()
        if (instance.config != null && (instance.config.ShowJW_Course == "1" || instance.config.ShowJW_Score == "1")) {
            // Uses view!!, so this must run only after the fragment's view exists, as it does from
            // onLazyInitView.
            view!!.findViewById<TextView>(R.id.tv_jw).visibility =  View.VISIBLE
            view!!.findViewById<RelativeLayout>(R.id.layout_jw_kc).visibility = if (instance.config.ShowJW_Course == "1") View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.layout_jw_wqzxcj).visibility = if (instance.config.ShowJW_Score == "1") View.VISIBLE else View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_jw).visibility =  View.GONE
            view!!.findViewById<RelativeLayout>(R.id.layout_jw_kc).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.layout_jw_wqzxcj).visibility = View.GONE
        }
    }

    fun toFaceTest() {
        // Without loaded user info there is no photo or message to pass, so the face test is not
        // started.
        if (viewModel.userInfo.get() == null) return
        val faceConfigBean = FaceConfigBean()
        faceConfigBean.AlterMatchMessage = viewModel.userInfo.get().faceMessage
        faceConfigBean.FaceType = "2"
        faceConfigBean.UploadType = 2
        faceConfigBean.face_db  = 1
        faceConfigBean.imageURL = viewModel.userInfo.get().photo
        faceConfigBean.imageStatus = 1
        faceConfigBean.face_cs = 100
        faceConfigBean.FaceMatchFailureTimes =  100;
        faceConfigBean.FaceMatchFailureHour = 100;
        faceConfigBean.isTest = "1"
        faceConfigBean.around = "0"
        faceConfigBean.type = "0"
        FaceFragment.get(faceConfigBean, object : FaceFragment.FaceFragmentCallBack {
            // Success is ignored; the fragment is only shown for its own test flow.
            override fun success() {}
        }, true).show(fragmentManager)
    }

    /**
     * 把选择的照片转为 base64 并上传服务器
     */
    override fun onActivityResult( requestCode: Int,  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // On RESULT_OK the intent is assumed present; the !! throws if data is null.
            val selectList = data!!.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION) as List<LocalMedia>
            var path: String? = null
            if (selectList != null && !selectList.isEmpty()) {
                // Only the first selected item is uploaded; any further selections are ignored.
                path = selectList.get(0).path// 如果是多张选择的话，要拿 LocalMedia 对象集合
            }
            if (path != null) {
                viewModel.uploadPhoto(AppUtils.base64Image(path))
            }
        }
    }

}
