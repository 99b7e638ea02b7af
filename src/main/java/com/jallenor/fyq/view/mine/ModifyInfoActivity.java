/*
 * Profile editing screen: it shows the stored user through data binding and lets the user change
 * avatar, nickname, gender and password. The avatar flow runs onClick → image picker →
 * onActivityResult, which previews the first chosen path and calls uploadImg. uploadImg compresses
 * and base64-encodes the image for uploadImage, whose returned remote address goes to
 * updateAvatar. updateAvatar saves the address on the server and in the stored User, and updates
 * the IM profile when a compressed file exists. Gender goes through a lazily built SelectPopView
 * and updateGender. The user field is reloaded on every onResume, so a nickname saved in
 * ModifyNickActivity shows up on return.
 */
package com.jallenor.fyq.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.imooc.lib_image_loader.app.GlideLoader;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.lcw.library.imagepicker.ImagePicker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jallenor.fyq.R;
import com.jallenor.fyq.databinding.ActivityModifyInfoBinding;
import com.jallenor.fyq.model.FilterItem;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.ACache;
import com.jallenor.fyq.utils.ImageUtil;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.login.ModifyPwdActivity;
import com.jallenor.fyq.widget.SelectPopView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ModifyInfoActivity extends BaseActivity {

    /**
     * Passed to the picker in onClick and matched again in onActivityResult to recognise its
     * result.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1001;
    private ActivityModifyInfoBinding binding;
    private TextView tv_title;
    /**
     * Reloaded from AppConfig in onResume. The success callbacks change this object and save it
     * back, and the failure paths redraw from it.
     */
    private User user;
    private ACache aCache;
    /**
     * Set to the compressed file when Luban succeeds and to null when it fails. updateAvatar
     * pushes the IM avatar only when this is non-null.
     */
    private File avatarFile;
    /**
     * Built on the first gender tap and reused afterwards, so genderList is read once.
     */
    private SelectPopView selectPopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences binding, so the binding is created before super.onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_info);
        super.onCreate(savedInstanceState);
        aCache = ACache.get(this);

        // updateGender maps these labels back to codes by their text, not their position: 未知 → 0,
        // 男 → 1, 女 → 2.
        FilterItem unKnow = new FilterItem();
        unKnow.setAttributeValueText("未知");
        FilterItem item_male = new FilterItem();
        item_male.setAttributeValueText("男");
        FilterItem item_female = new FilterItem();
        item_female.setAttributeValueText("女");
        genderList.add(unKnow);
        genderList.add(item_male);
        genderList.add(item_female);

    }

    @Override
    protected void onResume() {
        super.onResume();
        user = AppConfig.getInstance().getUser();
        binding.setUser(user);
        // The avatar is redrawn from the stored address on each resume, which overwrites any local
        // preview still showing.
        ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar,user.getHeadImg());

    }

    private List<FilterItem> genderList = new ArrayList<>();

    @Override
    public void initView() {
        binding.viewAvatar.setOnClickListener(this);
        binding.viewName.setOnClickListener(this);
        binding.viewGender.setOnClickListener(this);
        binding.viewPwd.setOnClickListener(this);
        binding.viewMobile.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_center_title);
        tv_title.setText("我的资料");
        findViewById(R.id.tv_back).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early and leaves both the preview and the saved avatar
        // unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_SELECT_IMAGES_CODE:
                List<String> imagePaths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES);
                // Only the first selected path is used. The local file is previewed at once,
                // before the upload finishes.
                if (imagePaths.size() > 0) {
                    String avatarPath = imagePaths.get(0);
                    ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar, avatarPath);
                    uploadImg(avatarPath);
                }
                break;
        }
    }

    private void uploadImg(String avatarPath) {
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("头像上传中");
        loadingPopup.show();
        // Output goes to the cache directory. ignoreBy(100) is Luban's size threshold in KB below
        // which it does not compress, and the filter excludes empty paths and .gif files from
        // compression.
        Luban.with(this).load(avatarPath).ignoreBy(100).setTargetDir(this.getCacheDir().getAbsolutePath()).filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() { //设置回调
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The upload sends the compressed file as base64, and avatarFile keeps that file
                // for the IM avatar update.
                String base64 = ImageUtil.imageToBase64(file.getPath());
                avatarFile = file;
                uploadImage(loadingPopup, base64);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On compression failure the original picked file is uploaded instead. avatarFile
                // is null, so updateAvatar skips the IM update.
                avatarFile = null;
                String base64 = ImageUtil.imageToBase64(avatarPath);
                uploadImage(loadingPopup, base64);
            }
        }).launch();
    }

    private void uploadImage(LoadingPopupView loadingPopup, String base64) {
        // The base64 image is posted with Type "1". A successful response body is the remote image
        // address, which is handed to updateAvatar.
        Kalle.post(HttpConstants.HOST + HttpConstants.upload_img).tag(this)
                .param("ImgBase64", base64)
                .param("Type", "1")
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            updateAvatar(response.succeed());
                        } else {
                            ToastUtil.show(response.failed());
                            ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar, user.getHeadImg());
                        }
                        // The upload popup closes in both branches. On success, updateAvatar has
                        // already shown its own popup by this point.
                        loadingPopup.dismiss();
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    /**
     * Saves a remote image address as the user's avatar. The local User is changed only after the
     * server accepts it.
     */
    private void updateAvatar(String remote) {
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在加载");
        loadingPopup.show();
        Kalle.post(HttpConstants.HOST + HttpConstants.update_avatar).tag(this)
                .param("headimg", remote)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            ToastUtil.show("修改成功");
                            // The stored user gets the remote address, so MineFragment and later
                            // resumes show the new avatar.
                            user.setHeadImg(remote);
                            AppConfig.getInstance().saveUser(user);
                            ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar, remote);
                            if (avatarFile != null) {
                                // The IM profile receives the compressed local file, while the app
                                // server holds the remote address. The IM result is only logged.
                                JMessageClient.updateUserAvatar(avatarFile, new BasicCallback() {
                                    @Override
                                    public void gotResult(int code, String desc) {
                                        Log.e("setIMAvatar", desc);
                                    }
                                });
                            }
                        } else {
                            // The preview goes back to the saved avatar, which the server kept.
                            ToastUtil.show(response.failed());
                            ImageLoaderManager.getInstance().displayImageForAvatar(binding.ivAvatar, user.getHeadImg());
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_avatar:
                //头像
                ImagePicker.getInstance()
                        .setTitle("选择图片")//设置标题
                        .showCamera(true)//设置是否显示拍照按钮
                        .showImage(true)//设置是否展示图片
                        .showVideo(false)//设置是否展示视频
                        .setSingleType(false)//设置图片视频不能同时选择
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(this, REQUEST_SELECT_IMAGES_CODE);//REQEST_SLECT_IMAGES_CODE 为Intent调用的requestCode
                break;
            case R.id.view_name:
                // ModifyNickActivity saves the new nickname to AppConfig, and onResume here
                // reloads it into the binding.
                startActivity(new Intent(ModifyInfoActivity.this, ModifyNickActivity.class));
                break;
            case R.id.view_gender:
                // The first tap creates the popup and shows it through XPopup. Later taps reuse
                // the same instance.
                if (selectPopView == null) {
                    selectPopView = new SelectPopView(this, genderList, new SelectPopView.SelectListener() {
                        @Override
                        public void onSelect(FilterItem filterItem) {
                            // The label changes before the request returns. On a server failure,
                            // updateGender rebinds user to restore the saved gender.
                            binding.tvGender.setText(filterItem.getAttributeValueText());
                            updateGender(filterItem.getAttributeValueText());
                        }
                    });
                    new XPopup.Builder(this)
                            .asCustom(selectPopView)
                            .show();
                } else {
                    selectPopView.show();
                }
                break;
            case R.id.view_pwd:
                startActivity(new Intent(ModifyInfoActivity.this, ModifyPwdActivity.class));
                break;
            default:
                break;
        }
    }

    private void updateGender(String gender) {
        LoadingPopupView loadingPopup = new XPopup.Builder(this)
                .asLoading("正在加载");
        loadingPopup.show();
        // Any label other than 男 or 女 keeps the default 0; for example, 未知 → 0 and 女 → 2.
        int Gender = 0;
        switch (gender) {
            case "男":
                Gender = 1;
                break;
            case "女":
                Gender = 2;
                break;
        }
        // Gender is reassigned in the switch, so this unchanging copy is what the anonymous
        // callback captures.
        int finalGender = Gender;
        Kalle.post(HttpConstants.HOST + HttpConstants.update_gender)
                .param("gender", Gender)
                .perform(new SimpleCallback<Object>() {
                    @Override
                    public void onResponse(SimpleResponse<Object, String> response) {
                        loadingPopup.dismiss();
                        if (response.isSucceed()) {
                            ToastUtil.show("修改成功");
                            // The gender code is written to the stored user only after the server
                            // accepts it.
                            user.setGender(finalGender);
                            AppConfig.getInstance().saveUser(user);
                        } else {
                            // The label goes back to the saved gender.
                            ToastUtil.show(response.failed());
                            binding.setUser(user);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        loadingPopup.dismiss();
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }
}
