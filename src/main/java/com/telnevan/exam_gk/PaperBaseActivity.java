/*
 * Turns an exam paper's HTML into a list of questions and shows them one at a time in two
 * WebViews: a main view, and a lower view for the sub-questions of a complex question, the two
 * divided by a SplitView. parseQuestionGroup fills qGroups, qList and qMap. showQuestion,
 * showPrevQuestion and showNextQuestion choose a question and a sub-position, then
 * setWebViewContent wraps that question's HTML with the shared head and loads it. Page requests
 * under scope are answered from files under dirName, which are downloaded on first use, and audio
 * links play through a MediaPlayer with a progress label refreshed every second. Subclasses assign
 * the view fields before calling InitWvParams, and they supply the grid adapter and hooks such as
 * isPad, startPic and checkSubmitPaper.
 */
package com.telnevan.exam_gk;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnevan.R;
import com.telnevan.gaojijiao.bean.exam.QuestionGroup;
import com.telnevan.gaojijiao.bean.exam.QuestionInfo;
import com.telnevan.gaojijiao.utils.DensityUtils;
import com.telnevan.gaojijiao.utils.FileUtils;
import com.telnevan.gaojijiao.utils.NetUtils;
import com.telnevan.gaojijiao.utils.SDCardUtils;
import com.telnevan.gaojijiao.utils.ScreenUtils;
import com.telnevan.gaojijiao.utils.ToastUtils;
import com.telnevan.gaojijiao.view.exam.MyGridView;
import com.telnevan.gaojijiao.view.exam.SplitView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Base activity for paging through a paper. Subclasses must assign wv_examContent, wv_subContent,
 * mSplitView, tv_subBar, tv_play and the four arrow ImageViews before InitWvParams runs, because
 * that method and setWebViewContent dereference them without checks.
 */
@SuppressLint("ClickableViewAccessibility")
public abstract class PaperBaseActivity extends ExamBaseActivity {

    /**
     * Regex for the script tag that loads paper_card2.js; the group (.+) captures whatever path
     * precedes the file name.
     */
    protected static String replaceJs = "<script src=\"(.+)/paper_card2.js\" type=\"text/javascript\"></script>";
    /**
     * Same pattern as replaceJs, but for the paper_card2.css link tag.
     */
    protected static String replaceCss = "<link href=\"(.+)/paper_card2.css\" rel=\"stylesheet\" type=\"text/css\">";
    /**
     * Centre of mSplitView, taken in InitWvParams; the value is 0 if the view has not been laid
     * out yet.
     */
    float cX;
    float cY;
    int contentLength;
    String dirName;
    String images;
    /**
     * True while the shown question is split into a title view and a sub-question view; it decides
     * which WebView save and onConfigurationChanged act on.
     */
    protected boolean sub_complex;
    /**
     * True when the loaded HTML contains the ui-question-textarea marker. Navigation then calls
     * save first, and it dismisses an open keyboard instead of moving.
     */
    protected boolean textarea;
    protected String jsessionId;
    /**
     * URL prefix of remote paper resources. Removing it from a URL leaves the relative path that
     * is appended to dirName to find the local copy.
     */
    protected String scope;
    protected String paperUrl;
    protected String headHtml;
    protected String paperHtml;
    protected String currentAttachQuestionId;
    protected QuestionInfo curQuestion;
    /**
     * Maps an id to a question, covering top-level questions and sub-questions alike, so a sub can
     * be looked up and then shown through its parent.
     */
    protected LongSparseArray<QuestionInfo> qMap;
    protected List<QuestionGroup> qGroups;
    /**
     * Holds top-level questions only. Each one's position equals its index, which is what lets
     * qList.get(position ± 1) step between neighbours.
     */
    protected List<QuestionInfo> qList;
    private SimpleDateFormat dateFormat;
    protected TextView tv_play;
    private MediaPlayer mMediaPlayer;
    private Timer mUpdateTimer;
    protected ImageView imgContentPre;
    protected ImageView imgContentNext;
    protected ImageView imgSubContentPre;
    protected ImageView imgSubContentNext;
    protected SplitView mSplitView;
    protected WebView wv_examContent;
    protected WebView wv_subContent;
    protected PopupWindow qDialog;
    protected TextView tv_subBar;
    protected String TV_SUB_TITLE_TEXT_COLOR = "#000000";
    protected String SUB_LINE_COLOR = "#DDDDDD";
    /**
     * Stays -1 until something sets it; save sends __OnKeybordHidden to the page only while it is
     * positive.
     */
    protected int keyboardTop = -1;

    /**
     * Both views are null-checked, so this can run before InitWvParams or after the views are
     * gone.
     */
    protected void setJavaScriptEnabled2False() {
        if (wv_examContent != null) {
            wv_examContent.getSettings().setJavaScriptEnabled(false);
        }

        if (wv_subContent != null) {
            wv_subContent.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Configures both WebViews the same way, wires the phone-only navigation gestures and the
     * audio button, and sets dirName and dateFormat, which later playback and resource
     * interception rely on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void InitWvParams() {
        // LOAD_CACHE_ELSE_NETWORK makes the WebView use any cached copy, even a stale one, before
        // it goes to the network.
        wv_examContent.clearCache(true);
        wv_examContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_examContent.getSettings().setBuiltInZoomControls(false);
        wv_examContent.getSettings().setJavaScriptEnabled(true);
        wv_examContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_examContent.setWebChromeClient(webChromeClient);
        wv_examContent.setWebViewClient(webViewClient);
        wv_examContent.resumeTimers();
        // Page scripts reach this activity through the name __ExamIns; it is the same object in
        // both views, so both pages share one Java-side state.
        wv_examContent.addJavascriptInterface(this, "__ExamIns");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_examContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 防止WebView长按选择文字
        wv_examContent.setOnLongClickListener(v -> {
            return true;
        });
        // Together with the listener above, which consumes every long press, this stops the press
        // that would start text selection.
        wv_examContent.setLongClickable(false);

        wv_subContent.clearCache(true);
        wv_subContent.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_subContent.getSettings().setBuiltInZoomControls(false);
        wv_subContent.getSettings().setJavaScriptEnabled(true);
        wv_subContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_subContent.setWebChromeClient(webChromeClient);
        wv_subContent.setWebViewClient(webViewClient);
        wv_subContent.resumeTimers();
        wv_subContent.addJavascriptInterface(this, "__ExamIns");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_subContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 防止WebView长按选择文字
        wv_subContent.setOnLongClickListener(v -> {
            return true;
        });
        wv_subContent.setLongClickable(false);

        // Formats milliseconds as minutes and seconds, e.g. 95000 becomes 01:35, for the audio
        // progress label.
        dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

        cX = mSplitView.getWidth() / 2.0F;
        cY = mSplitView.getHeight() / 2.0F;

        // Phones get arrow buttons and horizontal swipes. Tablets hide the arrows, get no swipe
        // listeners, and switch jsName and cssName to the tablet files.
        if (!isPad()) {
            imgContentPre.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // When a textarea is being edited and the keyboard is up, the first tap only
                    // hides the keyboard and saves; a second tap is needed to move.
                    // isKeyboardShown briefly hides and reshows the keyboard as it checks.
                    if (textarea) {
                        if (isKeyboardShown()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            save();
                            return;
                        }
                        save();
                    }
                    showPrevQuestion(true);
                }
            });
            imgContentNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (textarea) {
                        if (isKeyboardShown()) {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            save();
                            return;
                        }
                        save();
                    }
                    showNextQuestion(true);
                }
            });
            // Detects a horizontal swipe between the DOWN and UP events. A swipe right of more
            // than 150 pixels goes to the previous question, and a swipe left goes to the next
            // one.
            wv_examContent.setOnTouchListener(new View.OnTouchListener() {

                private float downX;
                private float downY;
                private float X;
                private float Y;
                // Minimum horizontal travel in pixels. Vertical travel must also be smaller than
                // horizontal travel, so diagonal scrolling does not turn pages.
                private int threshold = 150;

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    switch (arg1.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = arg1.getX();
                            downY = arg1.getY();
                            X = Math.abs(downX);
                            Y = Math.abs(downY);
                            break;
                        case MotionEvent.ACTION_UP:
                            float upX = arg1.getX();
                            float upy = arg1.getY();
                            float x = Math.abs(upX);
                            float y = Math.abs(upy);
                            // Example: down at (100, 200) and up at (300, 230) gives key_x 200 and
                            // key_y 30; 200 is more than 150 and more than 30, so the previous
                            // question is shown.
                            float key_x = Math.abs(x - X);
                            float key_y = Math.abs(Y - y);
                            if (x - X > threshold && key_x - key_y > 0.0f) {
                                if (textarea) {
                                    if (isKeyboardShown()) {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        save();
                                        break;
                                    }
                                    save();
                                }
                                showPrevQuestion(true);
                            } else if (x - X < 0 - threshold && key_x - key_y > 0.0f) {
                                if (textarea) {
                                    if (isKeyboardShown()) {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        save();
                                        break;
                                    }
                                    save();
                                }
                                showNextQuestion(true);
                            } break;
                        default:
                            return false;
                    }
                    // Every path returns false, so the WebView still receives the touch and keeps
                    // scrolling normally.
                    return false;
                }
            });

            // Same gesture handling as on the main view, so swipes over the sub-question pane also
            // change questions.
            wv_subContent.setOnTouchListener(new View.OnTouchListener() {

                private float downX;
                private float downY;
                private float X;
                private float Y;
                private int threshold = 150;

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    switch (arg1.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = arg1.getX();
                            downY = arg1.getY();
                            X = Math.abs(downX);
                            Y = Math.abs(downY);
                            break;
                        case MotionEvent.ACTION_UP:
                            float upX = arg1.getX();
                            float upy = arg1.getY();
                            float x = Math.abs(upX);
                            float y = Math.abs(upy);
                            float key_x = Math.abs(x - X);
                            float key_y = Math.abs(Y - y);
                            if (x - X > threshold && key_x - key_y > 0.0f) {
                                if (textarea) {
                                    if (isKeyboardShown()) {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        save();
                                        break;
                                    }
                                    save();
                                }
                                showPrevQuestion(true);
                            } else if (x - X < 0 - threshold && key_x - key_y > 0.0f) {
                                if (textarea) {
                                    if (isKeyboardShown()) {
                                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                                        save();
                                        break;
                                    }
                                    save();
                                }
                                showNextQuestion(true);
                            } break;
                        default:
                            return false;
                    }
                    return false;
                }
            });
        } else {
            imgContentPre.setVisibility(View.GONE);
            imgContentNext.setVisibility(View.GONE);
            imgSubContentPre.setVisibility(View.GONE);
            imgSubContentNext.setVisibility(View.GONE);
            // Plain file names here, while the phone defaults are full asset URLs.
            jsName = "paper_tablet.js";
            cssName = "paper_tablet.css";
        }

        // Local root for cached paper resources and audio; isInsideDir confines every mapped path
        // to it.
        dirName = SDCardUtils.SDPath(this, "exam");

        // Toggles playback and flips the icon: pause when stopped or paused, play when playing.
        tv_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_play, 0, 0, 0);
                    mMediaPlayer.pause();
                } else {
                    tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_pause, 0, 0, 0);
                    mMediaPlayer.start();
                }
            }

        });
    }

    /**
     * Each time the activity resumes, the primary clip is replaced with an empty plain-text clip,
     * so text copied earlier is gone; any failure is ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            ClipboardManager clipService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", "");
            clipService.setPrimaryClip(clipData);
        } catch (Exception e) {
        }
    }

    /**
     * Runs because the activity is not recreated on rotation; it resets the layout params of
     * whichever WebView currently fills the pane.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 注意这里没有重启Activity
        super.onConfigurationChanged(newConfig);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // With no sub bar only the main view is used and it fills its parent. In split
                // mode the sub view is set to MATCH_PARENT in landscape and in portrait alike.
                if (tv_subBar != null) {
                    if (tv_subBar.getVisibility() == View.GONE) {
                        wv_examContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    } else if (sub_complex) {
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            wv_subContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            wv_subContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks the page in the active view, the sub view in split mode and the main view otherwise, to
     * drop input focus through its lose_focus script. __OnKeybordHidden is also sent only when
     * keyboardTop is positive.
     */
    public void save() {
        if (sub_complex) {
            if (wv_subContent != null) {
                wv_subContent.loadUrl("javascript:lose_focus()");
                if (keyboardTop > 0) {
                    wv_subContent.loadUrl("javascript:__OnKeybordHidden()");
                }
            }
        } else {
            if (wv_examContent != null) {
                wv_examContent.loadUrl("javascript:lose_focus()");
                if (keyboardTop > 0) {
                    wv_examContent.loadUrl("javascript:__OnKeybordHidden()");
                }
            }
        }
    }

    /* 以下方法用于子类覆写 */

    protected boolean isPad() {
        // Default phone behaviour; a tablet subclass returns true to change InitWvParams and
        // onPageFinished.
        return false;
    }

    /**
     * Fills one answer-card grid with the given questions; navQuestions calls it once for each run
     * of plain questions and once for each complex question's subs.
     */
    protected abstract void setAdapter(int itemWidth, MyGridView mGridView, ArrayList<QuestionInfo> questions);

    /* 以下方法被子类调用 */

    protected void parseQuestionGroup(String html) {
        // Rebuilds all three collections from scratch. Any exception is swallowed, leaving them
        // partly filled; a group without a title element, for example, throws out of the loop.
        try {
            Document htmlDoc = Jsoup.parse(html);
            // The head is replaced by the fixed markup from replaceHeadHtml, which every later
            // page wrap uses through headHtml.
            headHtml = replaceHeadHtml(htmlDoc.head().html());
            Elements elGroups = htmlDoc.select("div.ui-question-group");
            qGroups = new ArrayList<QuestionGroup>();
            qList = new ArrayList<QuestionInfo>();
            // Must exist before parseQuestionInfo runs, because that method registers
            // sub-questions in qMap itself.
            qMap = new LongSparseArray<QuestionInfo>();

            // Runs across all groups, so positions number the whole paper 0..n-1 and match the
            // indexes in qList.
            int pos = 0;
            for (Element elGroup : elGroups) {
                QuestionGroup qGroup = new QuestionGroup();
                String title;
                // The group name comes from .text-group when there is one, otherwise from the
                // title text. titleHtml always keeps the markup of .ui-question-group-title.
                if (!elGroup.select(".text-group").isEmpty()) {
                    title = elGroup.select(".text-group").first().text();
                } else {
                    title = elGroup.select(".ui-question-group-title").first().text();
                }
                qGroup.setTitle(title);
                qGroup.titleHtml = elGroup.select(".ui-question-group-title").first().html();
                Elements elQuestions = elGroup.select(".ui-question-independency");
                if (elQuestions != null && elQuestions.size() > 0) {
                    ArrayList<QuestionInfo> questions = new ArrayList<QuestionInfo>();
                    for (int i = 0; i < elQuestions.size(); i++) {
                        QuestionInfo question = parseQuestionInfo(elQuestions.get(i));
                        question.setPosition(pos);
                        questions.add(question);
                        // The group's title markup is put in front of only the first question's
                        // content, so the heading shows once, above that question.
                        if (i == 0) {
                            question.setContent(qGroup.titleHtml + question.getContent());
                        }
                        qList.add(question);
                        qMap.put(question.getId(), question);
                        pos++;
                    }
                    qGroup.setQuestions(questions);
                }
                qGroups.add(qGroup);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts each non-complex question parsed, sub-questions included; complex parents are not
     * counted.
     */
    protected int qsNum = 0;

    /**
     * Builds one question from its element and recurses into .ui-question-sub children for complex
     * ones. The element id minus its first two characters must parse as a long, e.g. "xx42" gives
     * id 42.
     */
    protected QuestionInfo parseQuestionInfo(Element elQuestion) {
        String id = elQuestion.attr("id").substring(2);
        boolean complex = elQuestion.hasClass("ui-question-4");
        boolean objectiv = elQuestion.hasClass("ui-question-3");
        String label = elQuestion.select(".ui-question-serial-no").first().text();
        // A ui-question-4 class marks the question complex and a ui-question-3 class marks it
        // objective.
        QuestionInfo question = new QuestionInfo(Long.parseLong(id), label, complex, objectiv);
        String content;
        // A complex question keeps only its title's outer HTML as content; its body is split into
        // subs, each with a position from 0 within the parent.
        if (complex) {
            content = elQuestion.select(".ui-question-title").first().outerHtml();
            Elements elSubs = elQuestion.select(".ui-question-sub");
            if (elSubs != null && elSubs.size() > 0) {
                ArrayList<QuestionInfo> subs = new ArrayList<QuestionInfo>();
                for (int i = 0; i < elSubs.size(); i++) {
                    QuestionInfo sub = parseQuestionInfo(elSubs.get(i));
                    sub.setPosition(i);
                    sub.setParent(question);
                    String subLabel = sub.getLabel();
                    // The label is reduced to the text after its last dot and wrapped in
                    // parentheses: "3.2" becomes "(2)". With no dot, lastIndexOf returns -1, so
                    // "5" becomes "(5)".
                    sub.setLabel("(" + subLabel.substring(subLabel.lastIndexOf(".") + 1) + ")");
                    subs.add(sub);
                    qMap.put(sub.getId(), sub);
                }
                question.setSubs(subs);
            }
        } else {
            qsNum++;
            content = elQuestion.outerHtml();
        }
        question.setContent(content);
        return question;
    }

    /**
     * Phone defaults, replaced by bare tablet file names in InitWvParams when isPad returns true.
     */
    protected String jsName = "file:///android_asset/scripts/paper_cellphone.js";
    protected String cssName = "file:///android_asset/paper/paper_cellphone.css";
    protected String jquery = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/jquery-3.6.0.min.js\"></script>";
    protected String ASCIIMathML = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/ASCIIMathML.js\"></script>";
    protected String jquery_mobile = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/jquery.mobile-1.4.5.min.js\"></script>";
    protected String paper_cellphone = "<script type=\"text/javascript\" src=\"file:///android_asset/scripts/paper_cellphone.js\"></script>";
    protected String paper_cellphone_css = "<link href=\"file:///android_asset/paper/paper_cellphone.css\" rel=\"stylesheet\" type=\"text/css\"/>";
    protected String HEAD_HTML = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"> \n" + "<title></title> ";
    /**
     * Sub-question count of the shown complex question, used in the "n/subSize" text of the sub
     * bar.
     */
    private int subSize = 0;
    /**
     * Index of the shown sub-question inside curQuestion's subs, and 0 for plain questions. The
     * navigation methods set it before setWebViewContent reads it.
     */
    private int subPosition = 0;
    /**
     * Set when a sub-question is opened from the answer card, so setWebViewContent re-splits the
     * panes even when the parent is already shown; it is cleared after every load.
     */
    protected boolean isEnterFormNav = false;
    /**
     * Maps a question position to a flag. startPic runs only when the entry exists and is false.
     */
    protected SparseArray<Boolean> pic_map = new SparseArray<Boolean>();

    protected void showQuestion(QuestionInfo info) {
        // A null question or a non-positive id falls back to the first question, and an empty
        // qList throws here.
        if (info == null || info.getId() <= 0) {
            QuestionInfo question = qList.get(0);
            setWebViewContent(paperUrl, question);
            if (pic_map != null && pic_map.get(question.getPosition()) != null && !pic_map.get(question.getPosition())) {
                startPic(question.getPosition());
            }
        } else {
            QuestionInfo question;
            // Picking a sub shows its parent with that sub selected; it also marks isEnterFormNav
            // so the split view is reset.
            if (info.getParent() != null) {
                question = info.getParent();
                subPosition = info.getPosition();
                isEnterFormNav = true;
            } else {
                question = info;
                subPosition = 0;
            }
            setWebViewContent(paperUrl, question);
            if (pic_map != null && pic_map.get(question.getPosition()) != null && !pic_map.get(question.getPosition())) {
                startPic(question.getPosition());
            }
        }
    }

    /**
     * With subTouch set, this steps back through a complex question's subs before leaving it. A
     * step onto the previous top-level question lands on its first sub, because subPosition is
     * reset to 0.
     */
    protected void showPrevQuestion(boolean subTouch) {
        if (curQuestion != null) {
            QuestionInfo prevQuestion = null;
            // isComplex is tested here, while showNextQuestion only tests for a non-null sub list.
            if (subTouch && curQuestion.isComplex() && subPosition > 0) {
                subPosition--;
                prevQuestion = curQuestion;
            } else {
                if (curQuestion.getPosition() > 0) {
                    prevQuestion = qList.get(curQuestion.getPosition() - 1);
                    subPosition = 0;
                }
            }
            if (prevQuestion == null) {
                ToastUtils.showToast("已经是第一道题目");
            } else {
                setWebViewContent(paperUrl, prevQuestion);
                if (pic_map != null && pic_map.get(prevQuestion.getPosition()) != null && !pic_map.get(prevQuestion.getPosition())) {
                    startPic(prevQuestion.getPosition());
                }
            }
        }
    }

    /**
     * Advances inside the current complex question's subs and then to the next top-level question;
     * at the end it shows a toast saying this is the last question.
     */
    protected void showNextQuestion(boolean subTouch) {
        if (curQuestion != null) {
            QuestionInfo nextQuestion = null;
            int totalCount = qList.size();
            ArrayList<QuestionInfo> list = curQuestion.getSubs();
            if (subTouch && list != null) {
                int subCount = curQuestion.getSubs().size();
                // Example: with 3 subs and subPosition 2, 2 is not below 2, so the next top-level
                // question opens at sub 0.
                if (subPosition < subCount - 1) {
                    subPosition++;
                    nextQuestion = curQuestion;
                } else {
                    if (curQuestion.getPosition() < totalCount - 1) {
                        nextQuestion = qList.get(curQuestion.getPosition() + 1);
                        subPosition = 0;
                    }
                }
            } else {
                if (curQuestion.getPosition() < totalCount - 1) {
                    nextQuestion = qList.get(curQuestion.getPosition() + 1);
                    subPosition = 0;
                }
            }
            if (nextQuestion == null) {
                ToastUtils.showToast("已经是最后一道题目");
            } else {
                setWebViewContent(paperUrl, nextQuestion);
                if (pic_map != null && pic_map.get(nextQuestion.getPosition()) != null && !pic_map.get(nextQuestion.getPosition())) {
                    startPic(nextQuestion.getPosition());
                }
            }
        }
    }

    /**
     * Loads a question into the views and updates the arrows, the split, the sub bar,
     * currentAttachQuestionId and the textarea flag. Only at the end does curQuestion change,
     * because the same-question check reads the old value.
     */
    protected void setWebViewContent(String paperUrl, QuestionInfo question) {
        if (question != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The arrows follow the top-level position: the first question hides the
                    // previous arrow and the last hides the next arrow. On the last question the
                    // next arrow comes back while unseen subs remain, and a one-question paper
                    // hides both.
                    if (qList.size() > 1) {
                        if (question.getPosition() == 0) {
                            imgContentPre.setVisibility(View.GONE);
                            imgContentNext.setVisibility(View.VISIBLE);
                        } else if (question.getPosition() == (qList.size() - 1)) {
                            imgContentPre.setVisibility(View.VISIBLE);
                            imgContentNext.setVisibility(View.GONE);
                            if (question.isComplex() && subPosition >= 0 && question.getSubs() != null) {
                                subSize = question.getSubs().size();
                                if (subPosition < subSize - 1) {
                                    imgContentNext.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            imgContentPre.setVisibility(View.VISIBLE);
                            imgContentNext.setVisibility(View.VISIBLE);
                        }
                    } else {
                        imgContentPre.setVisibility(View.GONE);
                        imgContentNext.setVisibility(View.GONE);
                    }
                }
            });
            // Complex questions load their title into the main view and the selected sub into the
            // lower view; subPosition must be within the subs list or get throws.
            if (question.isComplex() && subPosition >= 0 && question.getSubs() != null) {
                sub_complex = question.isComplex();
                QuestionInfo viewSub = question.getSubs().get(subPosition);
                String titleHtml = getHtmlWithHeadAndJS(true, question.getContent());
                String subHtml = getHtmlWithHeadAndJS(false, viewSub.getContent());
                currentAttachQuestionId = "" + viewSub.getId();
                // The marker cannot sit at index 0, because the wrapped HTML always starts with
                // other tags, so a positive index means it is present.
                if (subHtml.indexOf("ui-question-textarea") > 0) {
                    textarea = true;
                } else {
                    textarea = false;
                }
                boolean isSame = false;
                // The same position as the question already shown means only the sub changes.
                // subSize is then kept and the title page is not reloaded.
                if (curQuestion == null || curQuestion.getPosition() != question.getPosition()) {
                    subSize = question.getSubs().size();
                } else {
                    isSame = true;
                }
                // Copied into an effectively final local so the Runnable can read it.
                boolean noChange = isSame;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (wv_examContent == null || wv_subContent == null) {
                        } else {
                            imgSubContentPre.setVisibility(View.GONE);
                            imgSubContentNext.setVisibility(View.GONE);
                            tv_subBar.setVisibility(View.VISIBLE);
                            wv_subContent.setVisibility(View.VISIBLE);
                            // Coming from the answer card always resets the split to half.
                            // Otherwise the split is reset only when the parent question changes,
                            // so a pane the user has dragged stays put while moving between subs.
                            if (isEnterFormNav) {
                                mSplitView.halfContent(tv_subBar.getLayoutParams().height);
                                if (!noChange) {
                                    wv_examContent.loadDataWithBaseURL(paperUrl, titleHtml, "text/html", "UTF-8", null);
                                }
                            } else {
                                if (!noChange) {
                                    mSplitView.halfContent(tv_subBar.getLayoutParams().height);
                                    wv_examContent.loadDataWithBaseURL(paperUrl, titleHtml, "text/html", "UTF-8", null);
                                }
                            }
                            // Shows a "view sub-question n/total" caption with n highlighted, and
                            // a red hint that the divider can be dragged up and down.
                            tv_subBar.setText(Html.fromHtml("查看小题" + "<font color=\"@android:color/holo_orange_dark\">" + (subPosition + 1) + "</font>"
                                    + "/" + subSize + "<font color='red'> (可上下拖动)</font>"));
                            wv_subContent.loadDataWithBaseURL(paperUrl, subHtml, "text/html", "UTF-8", null);
                        }
                    }
                });
            } else {
                // Plain questions use only the main view: the sub view and bar are hidden and the
                // primary pane is maximised. These views are touched directly, not through
                // runOnUiThread.
                sub_complex = false;
                String contentHtml = getHtmlWithHeadAndJS(false, question.getContent());
                if (contentHtml.indexOf("ui-question-textarea") > 0) {
                    textarea = true;
                } else {
                    textarea = false;
                }
                currentAttachQuestionId = "" + question.getId();
                if (wv_examContent == null) {
                    return;
                } else {
                    wv_examContent.loadDataWithBaseURL(paperUrl, contentHtml, "text/html", "UTF-8", null);
                    wv_subContent.setVisibility(View.GONE);
                    tv_subBar.setVisibility(View.GONE);
                    mSplitView.maximizePrimaryContent(0);
                }
            }
            // The Runnables above may run later, but they captured noChange and the HTML strings
            // already, so updating curQuestion here does not change what they load.
            curQuestion = question;
            isEnterFormNav = false;
            // Any playing audio is stopped and its label hidden on every question change; the
            // player itself stays allocated until resetTimer.
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                tv_play.setText("");
                tv_play.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps a fragment in a full page with headHtml and a ready handler that calls
     * __Exam_PaperInit. The complex form puts the title inside a ui-question-4 container so it is
     * styled as a complex question. headHtml must be set by parseQuestionGroup first.
     */
    protected String getHtmlWithHeadAndJS(boolean isComplex, String contentHtml) {
        return isComplex ? ("<html><head>" + headHtml
                + "</head><body><div class=\"ui-paper-wrapper\"><div class=\"ui-question ui-question-independency ui-question-4\">" + contentHtml
                + "</div></div><script type=\"text/javascript\">$(document).ready(function(){ __Exam_PaperInit();})</script></body></html>")
                : ("<!DOCTYPE html> <html><head>" + headHtml + "</head><body><div class=\"ui-paper-wrapper\">" + contentHtml
                        + "</div><script type=\"text/javascript\"> $(document).ready(function(){ __Exam_PaperInit();})</script></body></html>");
    }

    /**
     * Same wrappers as getHtmlWithHeadAndJS, but with no html element and no init script.
     */
    protected String getHtmlWithHead(boolean isComplex, String contentHtml) {

        return isComplex
                ? ("<head>" + headHtml
                        + "</head><body><div class=\"ui-paper-wrapper\"><div class=\"ui-question ui-question-independency ui-question-4\">" + contentHtml
                        + "</div></div></body>")
                : ("<head>" + headHtml + "</head><body><div class=\"ui-paper-wrapper\">" + contentHtml + "</div></body>");
    }

    /**
     * Empty hook that subclasses override; it is called when a question's pic_map entry is false.
     */
    protected void startPic(int questionPosition) {
    }

    /**
     * Builds the shared head from fixed markup: the charset meta and empty title, the phone
     * stylesheet, jQuery, the phone paper script and ASCIIMathML, each on its own line.
     */
    private String replaceHeadHtml(String headHtml) {
        return 
        HEAD_HTML 
                + "\n" +
                paper_cellphone_css + 
                "\n" 
                + jquery + "\n" +
                paper_cellphone + "\n" + ASCIIMathML + "\n";

    }

    /**
     * Turns JavaScript alerts into toasts; confirming the result lets the page script continue,
     * and returning true suppresses the native dialog.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                ToastUtils.showToastInUIQueue(message);
                result.confirm();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    /**
     * Shared by both views; it routes audio links to the local player and serves in-scope
     * resources from local files.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling the handler aborts any load whose certificate fails validation.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showToast(description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Video URLs are ignored here. Because the method returns true, the WebView does not
            // navigate to them.
            if (url.endsWith(".mp4") || url.endsWith(".m4v") || url.endsWith(".mov") || url.endsWith(".3gp") || url.endsWith(".avi") || url.endsWith(".rmvb")) {
                // 视频链接不做处理
            } else if (url.endsWith(".mp3") || url.endsWith(".m4a")) {
                // An audio URL is mapped to a local path by replacing scope with dirName. A path
                // that resolves outside dirName is dropped, and a missing file goes to
                // mPresenter.downloadVideo with true.
                String filePath = dirName + url.replace(scope, "");
                if (!isInsideDir(filePath)) {
                    return true;
                }
                File file = new File(filePath);
                if (file.exists()) {
                    startMediaPlayer(file);
                } else {
                    mPresenter.downloadVideo(url, filePath, true);
                }
            } else {
                // Other links are loaded into the same view, and the method still returns true so
                // the framework's own handling is skipped.
                view.loadUrl(url);
            }
            return true;
        }

        // WebView calls this off the main thread, which is why the blocking download below can run
        // inline. Requests under scope are answered from dirName, fetched and stored on the first
        // miss.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            String ext = FileUtils.getFilenameExtension(url);
            // Matches on host and path without the scheme, so http and https forms of scope both
            // hit.
            String ss = scope.replace("https://", "").replace("http://", "");
            // Interception only happens while the device is connected; offline, even files already
            // cached go through default loading.
            if (url.contains(ss) && NetUtils.isConnected()) {
                String filePath = url.replace(scope, "");
                filePath = dirName + filePath;
                // An "=" after the last slash strips the segment from that slash through the "=":
                // ".../img/show?f=x.png" becomes ".../img/x.png". replace removes every occurrence
                // of that text.
                int ln = filePath.indexOf("=");
                int n =filePath.lastIndexOf("/");
                if (ln > 0 && ln > n) {
                    String s = filePath.substring(n+1,ln+1);
                    filePath = filePath.replace(s, "");
                }
                // Paths that resolve outside dirName, for example through "..", fall back to
                // normal loading.
                if (!isInsideDir(filePath)) {
                    return super.shouldInterceptRequest(view, url);
                }
                File localFile = new File(filePath);
                try {
                    // The MIME type comes from the extension of the original URL; the charset is
                    // passed as UTF-8 for every file.
                    if (localFile.exists()) {
                        FileInputStream fileInput = new FileInputStream(filePath);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                        return new WebResourceResponse(mimeType, "UTF-8", fileInput);
                    } else {
                        if (NetUtils.isConnected()) {
                            localFile.getParentFile().mkdirs();
                            // Synchronous OkGo request. FileCallback.convertSuccess writes the
                            // body to dir/temp_name, which is the same path that is then opened
                            // and served.
                            Response response = OkGo.get(url).execute();
                            String temp_name = FileUtils.getFilename(filePath);
                            String dir = filePath.substring(0, filePath.length() - temp_name.length());
                            new FileCallback(dir, temp_name) {

                                @Override
                                public void onSuccess(File file, Call call, okhttp3.Response response) {
                                    Logger.e(file.getPath());
                                }
                            }.convertSuccess(response);
                            FileInputStream fileInput = new FileInputStream(filePath);
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                            return new WebResourceResponse(mimeType, "UTF-8", fileInput);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached on a scope miss, when offline, or after any failure above; the WebView then
            // loads the URL itself.
            return super.shouldInterceptRequest(view, url);
        }

        // Dismisses the loading dialog. On phones it maximises the primary pane again when no
        // sub-question is shown, undoing any split left by the page.
        @Override
        public void onPageFinished(WebView view, String url) {
            disMissLoadingDialog();
            super.onPageFinished(view, url);
            try {
                if (wv_subContent.getVisibility() == View.GONE && tv_subBar.getVisibility() == View.GONE && !isPad()) {
                    mSplitView.maximizePrimaryContent(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Scans paperHtml on a new thread, with paperHtml, paperUrl, scope and dirName set beforehand.
     * Every .mp3 href is resolved against paperUrl's directory and fetched into dirName when
     * missing, so later taps play locally.
     */
    protected void downloadAudios() {
        try {
            new Thread(() -> {
                Document doc = Jsoup.parse(paperHtml);
                Elements elements = doc.getElementsByAttribute("href");
                for (int i = 0; i < elements.size(); i++) {
                    String value = elements.get(i).attr("href");
                    if (value.endsWith(".mp3")) {
                        // Example: paperUrl ".../paper/index.html" and href "a/1.mp3" give
                        // ".../paper/a/1.mp3"; the href is assumed relative.
                        String url = paperUrl.substring(0, paperUrl.lastIndexOf("/") + 1) + value;
                        String filePath = dirName + url.replace(scope, "");
                        // Every derived path is bounded by dirName, exactly as in
                        // shouldOverrideUrlLoading.
                        if (!isInsideDir(filePath)) {
                            continue;
                        }
                        File file = new File(filePath);
                        // The parent folders are created first. The false flag passed to
                        // downloadVideo differs from the true used for a tap.
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                            mPresenter.downloadVideo(url, filePath, false);
                        }
                    }
                }
            }).start();
        } catch (Exception e1) {
        }
    }

    /**
     * Resolves both paths canonically, removing ".." and symbolic links, then requires the target
     * to be dirName itself or below it. A null input or an IOException returns false.
     */
    private boolean isInsideDir(String filePath) {
        if (dirName == null || filePath == null) {
            return false;
        }
        try {
            String base = new File(dirName).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            // The appended separator stops a sibling such as "/data/exam2" from matching a base of
            // "/data/exam".
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Replaces any current player with a new one and prepares it asynchronously. Playback, the
     * timer and the label start in onPrepared, and errors are only printed.
     */
    public void startMediaPlayer(File file) {
        try {
            // resetTimer releases the old player and cancels its timer, so two tracks never play
            // at once.
            if (mMediaPlayer != null) {
                resetTimer();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            startTimer();
                            mMediaPlayer.start();
                            // The label starts at "00:00" followed by the track length, e.g.
                            // "00:00/01:35".
                            String str = dateFormat.format(0) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(str);
                            tv_play.setVisibility(View.VISIBLE);
                            tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_pause, 0, 0, 0);
                        }
                    });
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tv_play.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audio_play, 0, 0, 0);
                            // The full-length text is set and then the label is hidden, so it is
                            // not seen until the next playback.
                            String str = dateFormat.format(mMediaPlayer.getDuration()) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(str);
                            tv_play.setVisibility(View.GONE);
                        }
                    });
                }
            });
            // 设置数据源
            mMediaPlayer.setDataSource(file.getPath());
            // 异步的方式装载流媒体文件
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the progress label every second after a one-second delay. Timer threads cannot
     * touch views, so each tick is posted to the UI thread.
     */
    private void startTimer() {
        TimerTask t = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying() && tv_play != null) {
                            String str = dateFormat.format(mMediaPlayer.getCurrentPosition()) + "/" + dateFormat.format(mMediaPlayer.getDuration());
                            tv_play.setText(str);
                        }
                    }
                });
            }
        };
        mUpdateTimer = new Timer();
        // A new Timer is created on every call; resetTimer is what cancels the previous one,
        // before startMediaPlayer creates the next player.
        mUpdateTimer.schedule(t, 1000, 1000);
    }

    /**
     * Cancelling the timer and releasing the player here stops ticks and audio that would outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        resetTimer();
        super.onDestroy();
    }

    /**
     * Idempotent: both fields are nulled after cleanup, so repeated calls do nothing more. reset
     * comes before release on the player.
     */
    public void resetTimer() {
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer.purge();
            mUpdateTimer = null;
        }
        if (mMediaPlayer != null) {
            // reset comes before release on the player; nulling the field afterwards makes the
            // tv_play handler and the timer ticks treat the player as gone.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Builds the answer card as a full-screen popup. result true hides the submit button.
     * Otherwise the legend is relabelled "answered" and "unanswered", and submitting closes the
     * card, saves, then calls checkSubmitPaper.
     */
    protected void navQuestions(boolean result) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mLayout = mInflater.inflate(R.layout.question_info_gk, null);
        if (result) {
            mLayout.findViewById(R.id.button_submit_exam).setVisibility(View.GONE);
        } else {
            View bg_1 = mLayout.findViewById(R.id.bg_1);
            View bg_2 = mLayout.findViewById(R.id.bg_2);
            TextView tv_1 = mLayout.findViewById(R.id.tv_1);
            TextView tv_2 = mLayout.findViewById(R.id.tv_2);
            bg_1.setBackgroundResource(R.drawable.grid_blue_item_selector);
            tv_1.setText("已作答");
            bg_2.setBackgroundResource(R.drawable.grid_item_selector);
            tv_2.setText("未作答");
            mLayout.findViewById(R.id.button_submit_exam).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    cancelDialog();
                    save();
                    checkSubmitPaper();
                }
            });
        }

        // The toolbar id comes from a different R class than the rest of this layout.
        Toolbar toolbar = mLayout.findViewById(com.telnevan.zkks.R.id.toolbar);
        toolbar.setTitle("答题卡");
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cancelDialog();
            }
        });

        // With no parsed groups nothing is built and no popup is shown.
        if (qGroups != null && qGroups.size() > 0) {
            // Seven columns across the screen: a width of 1080 pixels gives cells 154 pixels wide.
            int itemWidth = ScreenUtils.getScreenWidth() / 7;
            LinearLayout layout = mLayout.findViewById(R.id.linear_question_info);
            layout.removeAllViews();
            for (QuestionGroup qGroup : qGroups) {
                TextView tvGroupTitle = new TextView(this);
                tvGroupTitle.setGravity(Gravity.BOTTOM);
                LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLP.setMargins(DensityUtils.dp2px(8), DensityUtils.dp2px(10), DensityUtils.dp2px(8), DensityUtils.dp2px(10));// left, top, right, bottom
                tvGroupTitle.setGravity(Gravity.BOTTOM);
                tvGroupTitle.setText(qGroup.getTitle());
                tvGroupTitle.setLayoutParams(itemLP);
                tvGroupTitle.setTextColor(Color.parseColor(TV_SUB_TITLE_TEXT_COLOR));
                layout.addView(tvGroupTitle);

                // Each run of plain questions goes into one grid, and each complex question gets
                // its label, a 1-pixel divider and a grid of its subs. [A, B, C with 3 subs, D]
                // yields grid[A, B], header C, grid[3 subs], grid[D].
                ArrayList<QuestionInfo> listQuestion = qGroup.getQuestions();
                MyGridView mGridView = (MyGridView) mInflater.inflate(R.layout.my_gridview, null);
                mGridView.setColumnWidth(itemWidth);
                ArrayList<QuestionInfo> questions = new ArrayList<>();
                boolean isComplex = false;
                for (QuestionInfo question : listQuestion) {
                    isComplex = question.isComplex();
                    if (isComplex) {
                        // Any plain questions gathered before a complex one are flushed into their
                        // own grid first, keeping paper order.
                        if (!questions.isEmpty()) {
                            setAdapter(itemWidth, mGridView, questions);
                            layout.addView(mGridView);
                        }
                        questions = question.getSubs();
                        mGridView = (MyGridView) mInflater.inflate(R.layout.my_gridview, null);
                        mGridView.setColumnWidth(itemWidth);
                        TextView tvSubTitle = new TextView(this);
                        View vSubLine = new View(this);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.CENTER_HORIZONTAL;
                        lp.setMargins(0, 10, 0, 0);// left, top, right, bottom
                        tvSubTitle.setTextColor(Color.parseColor(TV_SUB_TITLE_TEXT_COLOR));
                        tvSubTitle.setText(question.getLabel());
                        tvSubTitle.setGravity(Gravity.CENTER);
                        tvSubTitle.setLayoutParams(lp);
                        tvSubTitle.setBackgroundResource(R.mipmap.sub_bg);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        params.setMargins(0, 0, 0, 10);
                        vSubLine.setLayoutParams(params);
                        vSubLine.setBackgroundColor(Color.parseColor(SUB_LINE_COLOR));
                        layout.addView(tvSubTitle);
                        layout.addView(vSubLine);

                        setAdapter(itemWidth, mGridView, questions);
                        // 添加到视图中
                        layout.addView(mGridView);
                        // A new empty grid is started, so plain questions after the complex one
                        // form a separate run.
                        questions = new ArrayList<>();
                        mGridView = (MyGridView) mInflater.inflate(R.layout.my_gridview, null);
                        mGridView.setColumnWidth(itemWidth);
                    } else
                        questions.add(question);
                }

                // isComplex holds the last question's flag. A group ending in a complex question
                // adds no trailing grid, while an empty group adds an empty one.
                if (!isComplex) {
                    setAdapter(itemWidth, mGridView, questions);
                    // 添加到视图中
                    layout.addView(mGridView);
                }
            }

            // A focusable popup that fills the window. The negative offset of the toolbar's
            // measured height lifts it over the activity toolbar.
            qDialog = new PopupWindow(mLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            qDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            qDialog.showAsDropDown(this.toolbar, 0, -this.toolbar.getMeasuredHeight());
        }
    }

    /**
     * Dismisses the popup and clears the field; calling it again does nothing.
     */
    protected void cancelDialog() {
        if (qDialog != null) {
            qDialog.dismiss();
            qDialog = null;
        }
    }

    /**
     * Empty hook; subclasses override it to run paper submission.
     */
    protected void checkSubmitPaper() {
    }

    /**
     * Empty overload of startPic that takes a string; nothing in this class calls it.
     */
    protected void startPic(String finishExamBean) {
    }

    /**
     * Probes the active view: the sub view when the current question has subs, the main view
     * otherwise. The keyboard is hidden, and when that call reports it was showing, it is shown
     * again and true is returned.
     */
    public boolean isKeyboardShown() {
        boolean mVisible = false;

        View view;
        if (curQuestion != null && curQuestion.getSubs() != null && curQuestion.getSubs().size() > 0) {
            // 子题
            view = wv_subContent;
        } else {
            view = wv_examContent;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when a keyboard was actually hidden, which is
        // the signal used. A side effect is that a visible keyboard is briefly dismissed.
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            mVisible = true;
        }
        return mVisible;
    }

}
