/*
 * Supplies course data as RxJava Observables. The course list comes from the server through OkGo.
 * The shopping cart is kept locally in the ChoiceClassInfo DAO table. The network query and the
 * cart read both use the majorID held in GaoJiJaoSharedPreferences, which HomeModel.getInfo
 * stores. Each local method does its database work on whatever thread subscribes, and only when
 * subscribed. Each emits one value.
 */
package com.telnevan.kotlin.home.model

import com.telnevan.gaojijiao.base.BaseApplication
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences
import com.telnevan.gaojijiao.utils.Urls
import com.lzy.okgo.OkGo
import com.lzy.okrx.RxAdapter
import rx.Observable

public class ChoiceClassModel {
    public fun getCourseList(feeStatus: String): Observable<List<ChoiceClassInfo>> {
        // majorID is read when the method is called. If HomeModel.getInfo has not yet stored it,
        // the request goes out with whatever the preferences return for that key.
        return OkGo.get(Urls.getBaseUrlPath(Urls.URL_MY_CHOICE_CLASS)).params("majorID", GaoJiJaoSharedPreferences.getValue("majorID"))
                .params("feeStatus", feeStatus)
                .getCall(ChoiceClassListConverter(), RxAdapter.create<List<ChoiceClassInfo>>())
    }

    public fun getShoppingCartList(): Observable<List<ChoiceClassInfo>> {
        // Only cart rows whose MAJOR_ID matches the current majorID are returned. An empty cart
        // gives an empty list, not an error.
        return Observable.create<List<ChoiceClassInfo>> { subscriber ->
            // majorID is passed as a bound argument, not concatenated into the SQL
            subscriber.onNext(BaseApplication.getInstance().daoSession.choiceClassInfoDao.queryRaw("where MAJOR_ID=?", "${GaoJiJaoSharedPreferences.getValue("majorID")}"))
        }
    }

    public fun addShoppingCart(choiceClassInfo: ChoiceClassInfo): Observable<Long> {
        // insertOrReplace overwrites a row with the same key instead of adding a duplicate. The
        // emitted Long is the value the DAO returns for that row.
        return Observable.create<Long> { subscriber -> subscriber.onNext(BaseApplication.getInstance().daoSession.choiceClassInfoDao.insertOrReplace(choiceClassInfo)) }
    }

    public fun removeShoppingCart(choiceClassInfo: ChoiceClassInfo): Observable<Long> {
        return Observable.create<Long> { subscriber ->
            BaseApplication.getInstance().daoSession.choiceClassInfoDao.delete(choiceClassInfo)
            // Emits a fixed 1L after delete returns, whether or not a matching row existed.
            subscriber.onNext(1L)
        }
    }

    public fun removeAllShoppingCart(): Observable<Long> {
        return Observable.create<Long> { subscriber ->
            BaseApplication.getInstance().daoSession.choiceClassInfoDao.deleteAll()
            subscriber.onNext(1L)
        }
    }
}
