package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 0.x, RxJava-1 line (not served by any registry). request() emits true at once when
 * every permission is already granted; otherwise a headless support fragment asks the system
 * (ActivityCompat.requestPermissions via Fragment.requestPermissions) and emits whether all are granted once the
 * answer arrives (or when the host resumes with all of them granted). The context must be a FragmentActivity.
 */
public class RxPermissions {
    private final Context mContext;

    private RxPermissions(Context context) {
        mContext = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (granted(mContext, permissions)) return Observable.just(true);
            Asker asker = new Asker();
            asker.permissions = permissions;
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .add(asker, Asker.class.getName()).commitAllowingStateLoss();
            return asker.result;
        });
    }

    static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Headless fragment asking once; a restored instance (no request left) removes itself. */
    public static class Asker extends Fragment {
        String[] permissions;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 42);
            } else {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] p, @NonNull int[] grantResults) {
            if (permissions != null) done(granted(getActivity(), permissions));
        }

        @Override
        public void onResume() {
            super.onResume();
            if (permissions != null && granted(getActivity(), permissions)) done(true);
        }

        private void done(boolean allGranted) {
            permissions = null;
            result.onNext(allGranted);
            result.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
