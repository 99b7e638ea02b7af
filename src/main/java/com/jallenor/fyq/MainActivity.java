/*
 * Hosts the app's four-tab main screen and the startup work around it. onCreate starts the push,
 * IM, map and crash-report SDKs, builds the tab arrays, and picks the first tab: the message tab
 * when launched from a push, otherwise home. It then logs into IM and offers an update when the
 * server config reports a newer version. A tab tap goes through onClick, which sets
 * currentFragmentIndex, into switchoverNavigate, which shows the fragment tagged "tag"+index or
 * adds it if missing. The update path runs download, then installApk, and may detour through the
 * unknown-sources screen before returning via onActivityResult.
 */
package com.jallenor.fyq;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.imooc.lib_commin_ui.base.BaseActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.lxj.xpopup.XPopup;
import com.jallenor.fyq.databinding.ActivityMainBinding;
import com.jallenor.fyq.event.EventOption;
import com.jallenor.fyq.model.Config;
import com.jallenor.fyq.model.Token;
import com.jallenor.fyq.model.User;
import com.jallenor.fyq.network.AppConfig;
import com.jallenor.fyq.network.HttpConstants;
import com.jallenor.fyq.utils.StringUtil;
import com.jallenor.fyq.utils.ToastUtil;
import com.jallenor.fyq.view.found.NewsFragment;
import com.jallenor.fyq.view.home.HomeFragment;
import com.jallenor.fyq.view.login.LoginActivity;
import com.jallenor.fyq.view.message.MessageMainFragment;
import com.jallenor.fyq.view.mine.MineFragment;
import com.jallenor.fyq.widget.UpdatePop;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab indexes; they double as positions in the three view arrays and as the suffix of each
     * fragment tag, e.g. INDEX_MESSAGE gives tag "tag2".
     */
    public static final int INDEX_HOME = 0,INDEX_CUSTOM = 1,INDEX_MESSAGE = 2,INDEX_MINE = 3;
    /**
     * Index of the selected tab. switchoverNavigate highlights this index, not its argument, so
     * callers set it first; it starts at 0, which matches the home tab.
     */
    public int currentFragmentIndex;

    private ActivityMainBinding mBinding;

    private FragmentManager fragmentManager;

    /**
     * These three arrays are parallel and indexed by the INDEX_ constants, so they must keep the
     * same length and order.
     */
    private ImageView[] mImageViews;
    private TextView[] mLabs;
    private View[] mTabs;

    /**
     * Requested with code 0 in onCreate; nothing here waits on the result.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //消息推送
        // 设置开启jmui日志，sdk默认关闭日志
        JMessageClient.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);
        JMessageClient.init(this,true);
        //百度地图
        SDKInitializer.initialize(MyApplication.getInstance());
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // Crash reporting is set up before the layout, so a failure while inflating is already
        // covered.
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", !BuildConfig.DEBUG);
        // Data binding inflates the layout and supplies every tab view used below.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_main);

        // Only asks when the permission is missing.
        if(!EasyPermissions.hasPermissions(this,permissions)){
            EasyPermissions.requestPermissions(this,"我们需要获取您的设备信息，以便于快速定位问题",0,permissions);
        }

        fragmentManager = getSupportFragmentManager();

        mImageViews = new ImageView[]{
          mBinding.ivTab1,
          mBinding.ivTab2,
          mBinding.ivTab3,
          mBinding.ivTab4
        };

        mLabs = new TextView[]{
          mBinding.tvTab1,
          mBinding.tvTab2,
          mBinding.tvTab3,
          mBinding.tvTab4
        };

        mTabs = new View[]{
          mBinding.tabHome,
          mBinding.tabCustom,
          mBinding.tabMessage,
          mBinding.tabMine
        };

        //处理消息推送开启
        if(getIntent().getExtras() != null){
            // A push launch selects the message tab; any other extras fall through to home.
            if(getIntent().getBooleanExtra("FROM_PUSH",false)){
                currentFragmentIndex = INDEX_MESSAGE;
                switchoverNavigate(INDEX_MESSAGE);

                // The fragment transaction commits asynchronously, so the tag lookup waits 200 ms.
                // If the fragment is still missing, the switch to notifications is skipped.
                mBinding.bottomBar.postDelayed(()->{
                    MessageMainFragment fragment = (MessageMainFragment) fragmentManager.findFragmentByTag("tag"+INDEX_MESSAGE);
                    if(fragment != null){
                        fragment.switch2Notify();
                    }
                },200);
            }else{
                switchoverNavigate(INDEX_HOME);
            }
        }else{
            switchoverNavigate(INDEX_HOME);
        }
        setTabClickListeners();

        // IM login and the push alias both need a logged-in user; the alias is the user id as a
        // string.
        if(AppConfig.getInstance().isLogin()){
            //IM login
           initJMessage();

           //设置别名
            JPushInterface.setAlias(this,2001,""+ AppConfig.getInstance().getUser().getId());
        }

        // Resumes push for every user, logged in or not.
        JPushInterface.resumePush(MyApplication.getInstance());

        //版本更新
        Config config = AppConfig.getInstance().getConfig();
        // Versions are compared as digit strings. "1.1.2" becomes 112, which is not above 112, so
        // no popup. "1.2" becomes 12; having under three digits it is scaled to 120, which is
        // above 112, so the update popup appears.
        if(config != null && config.isVersionUpdate()){
            int versionCode = 112;
            String versionDigits = config.getVersion().replaceAll("\\.","");
            int serverVersion = Integer.parseInt(versionDigits);
            if(versionDigits.length() < 3){serverVersion*=10;}
            if( serverVersion > versionCode){
                new XPopup.Builder(this)
                        .asCustom(new UpdatePop(this, config, new UpdatePop.UpdateListener() {
                            @Override
                            public void onUpdate(Config config) {
                                // Accepting the update downloads the APK named after the server's
                                // version string.
                                download(config.getAndroidDownloadUrl(),config.getVersion());
                            }
                        }))
                        .show();
            }

        }
        // Registered last; onDestroy unregisters, so events reach onOption only while the activity
        // exists.
        EventBus.getDefault().register(this);

    }

    //处理消息推送
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same push handling as onCreate, for when the activity is already running. Intents
        // without the push flag leave the current tab as it is.
        if(intent.getExtras() != null){
            if(intent.getBooleanExtra("FROM_PUSH",false)){
                currentFragmentIndex = INDEX_MESSAGE;
                switchoverNavigate(INDEX_MESSAGE);

                mBinding.bottomBar.postDelayed(()->{
                    MessageMainFragment fragment = (MessageMainFragment) fragmentManager.findFragmentByTag("tag"+INDEX_MESSAGE);
                    if(fragment != null){
                        fragment.switch2Notify();
                    }
                },200);
            }
        }
    }

    /**
     * Logs into IM as the current user's id. With storage permission, a successful login (code 0)
     * also syncs the avatar if the user has one. Without it, the permission is requested and
     * jmLogin logs in without the avatar step.
     */
    public void initJMessage(){
        if(!EasyPermissions.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            EasyPermissions.requestPermissions(this,"我们需要读写存储卡权限，为您缓存用户信息",0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            jmLogin();
        }else{
            User user = AppConfig.getInstance().getUser();
            // A missing user means there is nothing to log in with.
            if(user == null) return;
            String username = user.getId()+"";
            JMessageClient.login(username, "<IM_PASSWORD>", new BasicCallback() {
                @Override
                public void gotResult(int code, String desc) {
                    // Code 801004 shows a toast with the server's description; every result is
                    // logged.
                    if (code == 801004){
                        ToastUtil.show("IM登录失败"+desc);
                    }else if(code == 0 && !TextUtils.isEmpty(user.getHeadImg())){
                        setIMAvatar(user);
                    }
                    Log.e("login", code +"-"+desc);
                }
            });
        }
    }

    /**
     * IM login without the avatar step, used while storage permission is missing.
     */
    private void jmLogin(){
        User user = AppConfig.getInstance().getUser();
        if(user == null) return;
        String username = user.getId()+"";
        JMessageClient.login(username, "<IM_PASSWORD>", new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                if (code == 801004) ToastUtil.show("IM登录失败"+desc);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    //处理登录与鉴权刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOption(EventOption opt){
        // Type 1 opens the login screen and type 1025 refreshes the API token; any other type is
        // ignored. ThreadMode.MAIN delivers on the UI thread, so starting activities here is
        // allowed.
        if(opt.getType() == 1){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }else if(opt.getType() == 1025){
            getAuth();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setTabClickListeners(){
        // The loop runs to the image array's length but indexes mTabs; both hold four entries.
        for(int i=0;i<mImageViews.length;i++){
            mTabs[i].setOnClickListener(this::onClick);
        }
    }

    /**
     * Hides every fragment tagged "tag0" through "tag4" except the target. If the target was never
     * added, it is created and added under "tag"+nav, so each tab has at most one instance and
     * keeps its state while hidden.
     */
    public void switchoverNavigate(int nav){

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        boolean existNavigate = false;
        for(int n=0;n<5;n++){//显示目标页，隐藏其他已添加的页
            fragment = fragmentManager.findFragmentByTag("tag"+n);
            if(fragment != null){
                if(n == nav){
                    fragmentTransaction.show(fragment);
                    existNavigate = true;
                } else {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        if(!existNavigate){
            switch (nav){
                case INDEX_HOME:
                    fragment = HomeFragment.getInstance();
                    break;
                case INDEX_CUSTOM:
                    // The news URL gets the current region appended as a RegionId parameter, the
                    // same way newsReload builds it.
                    fragment = NewsFragment.getInstance(AppConfig.getInstance().getConfig().getFindInformationUrl()
                            +"&RegionId="+AppConfig.getInstance().getRegionId());
                    break;
                case INDEX_MESSAGE:
                    fragment= MessageMainFragment.getInstance();
                    break;
                case INDEX_MINE:
                    fragment = MineFragment.getInstance();
                    break;
            }
            fragmentTransaction.add(R.id.layout_home_content,fragment,"tag"+nav);
        }
        // commitAllowingStateLoss lets this run even after the activity state is saved, such as a
        // tab switch from a push intent; the cost is that the change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();

        // Clears every icon and label, then selects currentFragmentIndex, so exactly one tab
        // appears selected.
        for (int i=0;i< mImageViews.length;i++){
            mImageViews[i].setSelected(false);
            mImageViews[currentFragmentIndex].setSelected(true);
            mLabs[i].setSelected(false);
            mLabs[currentFragmentIndex].setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_home:
                currentFragmentIndex = INDEX_HOME;
                break;
            case R.id.tab_custom:
                currentFragmentIndex = INDEX_CUSTOM;
                break;
            case R.id.tab_message:
                // The message tab needs a login; without one, the login screen opens and the
                // selected tab stays unchanged.
                if(!AppConfig.getInstance().isLogin()){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Opening messages hides the unread dot.
                mBinding.ivDot.setVisibility(View.INVISIBLE);
                currentFragmentIndex = INDEX_MESSAGE;
                break;
            case R.id.tab_mine:
                currentFragmentIndex = INDEX_MINE;
                break;
        }

        switchoverNavigate(currentFragmentIndex);
    }

    /**
     * Downloads the user's head image into the "qf" folder on external storage, named by
     * StringUtil.getFileName. When the download finishes, the file is uploaded as the IM avatar,
     * and the result is only logged.
     */
    public void setIMAvatar(User user){
        initDownloader();
        File appDir = new File(Environment.getExternalStorageDirectory(), "qf");
        String filename = StringUtil.getFileName(user.getHeadImg());
        File avatar = new File(appDir,filename);
        FileDownloader.getImpl().create(user.getHeadImg())
                .setPath(avatar.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent is bytes so far over total times 100; 512 of 1024 gives 50.0. A
                        // total of 0 yields NaN or Infinity, not an exception, because the
                        // division is in double.
                        double percent = soFarBytes/(double)totalBytes *100;
                        Log.e("progress",soFarBytes+"----"+totalBytes+"----"+percent);

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        JMessageClient.updateUserAvatar(avatar, new BasicCallback() {
                            @Override
                            public void gotResult(int code, String desc) {
                                Log.e("setIMAvatar",desc);
                            }
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key skips the superclass, so the default handling does not close the activity;
        // exit decides instead.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any message clears isExit, ending the double-press window that exit opened.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private boolean isExit;

    /**
     * The first back press sets isExit, shows a toast and schedules the reset in 2000 ms. A second
     * press inside that window goes to the home screen and ends the process.
     */
    public void exit(){
        if (!isExit) {
            isExit = true;
            ToastUtil.show("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // The home intent runs first, so the launcher is already in front when the process
            // stops.
            System.exit(0);
        }
    }

    /**
     * Path of the last downloaded APK, kept so installation can resume after the unknown-sources
     * screen. installApk clears it when the signature check fails.
     */
    private String apkPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the unknown-sources settings screen. Installation is retried on return
        // only once the permission is granted, so a refusal does not open the screen again.
        if(requestCode == 1000 && !TextUtils.isEmpty(apkPath) && getPackageManager().canRequestPackageInstalls()){
            installApk(apkPath);
        }
    }

    /**
     * Downloads the APK in the background to "fyq" on external storage; version "1.2.0" gives
     * fyq_V1.2.0.apk. On completion the path is stored and installation starts, and any error
     * shows a failure toast.
     */
    private void download(String url,String version){
        ToastUtil.show("正在后台下载apk");
        File appDir = new File(Environment.getExternalStorageDirectory(), "fyq");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "fyq_V"+version+ ".apk";

        File file = new File(appDir,fileName);
        // Downloader settings are applied before each task is created.
        initDownloader();
        FileDownloader.getImpl().create(url)
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        double percent = soFarBytes/(double)totalBytes *100;
                        Log.e("progress",soFarBytes+"----"+totalBytes+"----"+percent);

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ToastUtil.show("下载完成");
                        // Stored before installApk runs, because installApk may leave for the
                        // settings screen, and onActivityResult reads this field on return.
                        apkPath = task.getPath();
                        installApk(task.getPath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        e.printStackTrace();
                        ToastUtil.show("下载失败");
                        Log.e("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Installs only an APK that shares this app's package name and signatures; anything else is
     * deleted and reported as a failed download. A passing file opens in the system installer, or
     * sends the user to grant install permission first.
     */
    private void installApk(String path){
        if(!isSignedLikeThisApp(path)){
            new File(path).delete();
            apkPath = null;
            ToastUtil.show("下载失败");
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = "com.jallenor.fyq";
            Uri contentUri = FileProvider.getUriForFile(this, packageName + ".FileProvider", file);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // From API 26 installing needs the unknown-sources permission. Without it the settings
        // page opens with request code 1000, which onActivityResult checks.
        if(Build.VERSION.SDK_INT >= 26){
            if(getPackageManager().canRequestPackageInstalls()){
                startActivity(i);
            }else{
                Uri packageUri = Uri.parse("package:"+getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
                startActivityForResult(intent,1000);
            }
        }else{
            startActivity(i);
        }

    }

    /**
     * Returns true only when the archive parses, carries signatures, has this app's package name,
     * and its signature array equals the installed app's in order and content.
     */
    private boolean isSignedLikeThisApp(String path){
        PackageManager pm = getPackageManager();
        // Returns null for a missing or unparsable file, which the next check turns into false.
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if(archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)){
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package not being found also counts as a failed match.
            return false;
        }
    }

    /**
     * Sets up the downloader with 150000 ms (150 s) connect and read timeouts through the
     * URL-connection creator; it runs before every download.
     */
    private void initDownloader(){
        FileDownloader.setupOnApplicationOnCreate(MyApplication.getInstance())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(150000) // set connection timeout.
                        .readTimeout(150000) // set read timeout.
                ))
                .commit();
    }

    /**
     * Reloads the news tab with the current region. It does nothing if that tab was never opened,
     * because its fragment is created only on first visit.
     */
    public void newsReload(){
        NewsFragment fragment = (NewsFragment) fragmentManager.findFragmentByTag("tag"+INDEX_CUSTOM);
        if(fragment != null){
            fragment.reLoad(AppConfig.getInstance().getConfig().getFindInformationUrl()
                    +"&RegionId="+AppConfig.getInstance().getRegionId());
        }

    }

    /**
     * Requests an access token with the app credentials. On success it stores both the access and
     * refresh tokens on MyApplication; a failed response changes nothing, and an exception shows
     * the network error toast.
     */
    private void getAuth(){
        Kalle.get(HttpConstants.HOST+HttpConstants.GET_AUTH)
                .param("appid","QF_APP_ID")
                .param("appsecret","QF_APP_SECRET")
                .perform(new SimpleCallback<Token>() {
                    @Override
                    public void onResponse(SimpleResponse<Token, String> response) {
                        if (response.isSucceed()) {
                            MyApplication.getInstance().setAuth(response.succeed().getAccessToken());
                            MyApplication.getInstance().setRefreshAuth(response.succeed().getRefreshToken());

                        }
                    }
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        ToastUtil.show(getString(R.string.net_err));
                    }
                });
    }



}
