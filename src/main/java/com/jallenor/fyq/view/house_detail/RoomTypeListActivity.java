/*
 * Shows every room type of an estate in a vertical list, taken from the serialized "list" extra.
 * initView finds the views and gives the list its layout manager, then initData reads the extra,
 * builds the adapter and attaches it. A tap on an item's photo opens that room type's first photo
 * in a full-screen image viewer. The back text finishes the screen.
 */
package com.jallenor.fyq.view.house_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.PopImageLoader;
import com.jallenor.fyq.R;
import com.jallenor.fyq.model.RoomType;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 户型列表页: all room types of an estate, from the "list" extra.
 */
public class RoomTypeListActivity extends BaseActivity {

    private RecyclerView rc_room_type;
    private List<RoomType> roomTypeList;
    private RoomTypeListAdapter roomTypeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_type_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_center_title)).setText("户型介绍");
        rc_room_type = findViewById(R.id.rc_room_type);
        rc_room_type.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The extra is cast to the list type without a check, and the list is kept in a field
        // because the photo handler looks up room types in it by position.
        roomTypeList = (List<RoomType>) getIntent().getSerializableExtra("list");
        // The handler passes the tapped photo view itself to the viewer as its source view, and it
        // always shows photo 0 of the room type at that position.
        roomTypeListAdapter = new RoomTypeListAdapter(roomTypeList);
        // The photo is the item's child click: it opens in the image viewer, as on the detail page.
        roomTypeListAdapter.setOnItemChildClickListener((adapter, view, position) ->
                new XPopup.Builder(this)
                        .asImageViewer((ImageView) view, roomTypeList.get(position).getEstatePhotosList().get(0).getFilePath(), new PopImageLoader())
                        .show());
        rc_room_type.setAdapter(roomTypeListAdapter);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles its own clicks; this screen
        // adds only the back action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
