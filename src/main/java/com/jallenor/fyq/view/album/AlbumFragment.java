/*
 * One page of the album viewer: it shows one group's photos in an auto-scrolling pager.
 * getInstance puts the list into the fragment's arguments. initData reads the list back and maps
 * each photo to its file path for AlbumImagePagerAdapter.
 */
package com.jallenor.fyq.view.album;

import android.os.Bundle;

import com.imooc.lib_commin_ui.banner.AutoScrollViewPager;
import com.imooc.lib_commin_ui.base.BaseFragment;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends BaseFragment {
    private AutoScrollViewPager vp_photo;
    private List<Photo> photos;
    private AlbumImagePagerAdapter mAdapter;

    public static AlbumFragment getInstance(List<Photo> photos){
        AlbumFragment fragment = new AlbumFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to be Serializable. Arguments are kept by the
        // framework when the fragment is recreated.
        bundle.putSerializable("photos", (Serializable)photos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {
        vp_photo = findViewById(R.id.vp_photo);
    }

    @Override
    protected void initData() {
        photos = (List<Photo>) getArguments().getSerializable("photos");
        ArrayList<String> banners = new ArrayList<>();
        for (Photo photo : photos) {
            banners.add(photo.getFilePath());
        }
        mAdapter= new AlbumImagePagerAdapter(getContext(),banners);
        vp_photo.setAdapter(mAdapter);

    }
}
