/*
 * Shows one Photo, passed in the fragment arguments, in a zoomable view and loads its image with
 * Glide. The shared-element enter transition is postponed in onCreate and started only when the
 * bitmap is ready, so the photo animates in already drawn. A single tap reports to the
 * DismissListener, and a qualifying fling finishes the hosting activity. Instances come from
 * Companion.newInstance, which stores the Photo under BUNDLE_PHOTO for onCreateView to read back.
 */
package com.pelnoza.akb48mail.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnoza.akb48mail.R;
import com.pelnoza.akb48mail.activity.binding.PhotoBinding3;
import com.pelnoza.akb48mail.util.GlideApp;
import com.pelnoza.akb48mail.vo.Photo;
import com.github.chrisbanes.photoview.OnSingleFlingListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.util.HashMap;

public final class PhotoPageFragment extends BaseFragment implements OnViewTapListener, OnSingleFlingListener {
    public static final Companion Companion = new Companion();
    private static final String BUNDLE_PHOTO = "BUNDLE_PHOTO";
    private PhotoBinding3 binding;
    /**
     * May be null; taps are then ignored.
     */
    private DismissListener listener;
    private HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the enter transition until onResourceReady calls startPostponedEnterTransition.
        postponeEnterTransition();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The move transition animates the shared photo view from its position and size on the
            // previous screen.
            setSharedElementEnterTransition(
                    TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.page_item_photo, container, false);
        Bundle arguments = getArguments();
        Photo photo;
        if (arguments != null) {
            // Companion.newInstance puts the photo here.
            photo = arguments.getParcelable(BUNDLE_PHOTO);
        } else {
            photo = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 共有要素遷移のための名前を設定
            binding.photoView.setTransitionName(photo.getId());
        }
        binding.setPhoto(photo);
        loadImage(photo.getImageUrl());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    private void loadImage(String imageUrl) {
        // The attacher adds zoom and pan to the photo view and routes taps and flings to this
        // fragment.
        PhotoViewAttacher attacher = new PhotoViewAttacher(binding.photoView);
        attacher.setOnViewTapListener(this);
        attacher.setOnSingleFlingListener(this);
        GlideApp.with(requireContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource) {
                        // Recomputes the zoom matrix for the newly loaded bitmap's size.
                        attacher.update();
                        startPostponedEnterTransition();
                        // Returning false lets Glide go on to set the bitmap into the view itself.
                        return false;
                    }
                })
                .into(binding.photoView);
    }

    public final void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // && binds tighter than ||, so either test finishes the activity. The first is a
            // downward fling: start y 100 and end y 400, 50 px of horizontal drift and vertical
            // speed 800. The second is any upward move of more than 200 px at any speed or drift,
            // for example from y 500 to y 250.
            if (Math.abs(e1.getX() - e2.getX()) < 250 && Math.abs(velocityY) > 100 && e2.getY() - e1.getY() > 200
                    || e1.getY() - e2.getY() > 200) {
                requireActivity().finish();
            }
        } catch (Exception e) {
            // 例外は無視する
        }

        // Not consuming the fling leaves the attacher's own fling handling in place.
        return false;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The Photo is stored as a Parcelable argument, so it survives the fragment being
         * recreated.
         */
        public final PhotoPageFragment newInstance(Photo photo) {
            PhotoPageFragment fragment = new PhotoPageFragment();
            Bundle extras = new Bundle();
            extras.putParcelable(BUNDLE_PHOTO, photo);
            fragment.setArguments(extras);
            return fragment;
        }
    }
}
