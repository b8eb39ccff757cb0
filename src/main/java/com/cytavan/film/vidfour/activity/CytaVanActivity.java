/*
 * Lists local pictures or videos for casting and makes the user connect to a screening device
 * before any item can be opened. initView sets up the device list and the banner, then asks for
 * three permissions. On a full grant, initConnection picks the picture or video grid from the
 * "type" extra. It binds the screening service at most once per process, tracked by
 * App.serviceConnected, and then runs startDeviceSearch. Search results fill deviceList, a row tap
 * sets selectedDevice, and the connect button passes it to deviceConnector. The onConnect callback
 * sets the connected flag, which gates both item click handlers; until then a click only reopens
 * the cl_ly panel.
 */
package com.cytavan.film.vidfour.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hao.kan.projec.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cytavan.film.vidfour.App;
import com.cytavan.film.vidfour.adapter.DeviceAdapter;
import com.cytavan.film.vidfour.adapter.MediaAdapter;
import com.cytavan.film.vidfour.ads.AdActivity;
import com.cytavan.film.vidfour.decoration.GridSpacingItemDecoration;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.film.vidfour.util.MediaQuery;
import com.cytavan.film.vidfour.view.DividerItemDecoration;
import com.cytavan.lib.screening.DeviceConnector;
import com.cytavan.lib.screening.ScreeningManager;
import com.cytavan.lib.screening.listener.ConnectListener;
import com.cytavan.lib.screening.listener.DeviceListListener;
import com.cytavan.lib.screening.listener.ServiceConnectionListener;
import com.cytavan.lib.screening.model.ScreenDevice;

import e.c.a.c_2;
import e.c.a.i_2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("all")
public class CytaVanActivity extends AdActivity implements ConnectListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.picList)
    RecyclerView picList;
    @BindView(R.id.videoList)
    RecyclerView videoList;
    @BindView(R.id.cl_ly)
    ConstraintLayout cl_ly;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_lb)
    QMUIAlphaImageButton qib_lb;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * This is created only in startDeviceSearch. connectSelected relies on it being set before any
     * device can be selected.
     */
    private DeviceConnector deviceConnector;
    /**
     * Each non-empty search result replaces this list as a whole. A null or empty result keeps the
     * previous list, so if a search reports 2 devices and then none, the adapter still shows 2.
     */
    private List<ScreenDevice> deviceList = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    /**
     * This holds the device tapped in the list. It stays null until a row is tapped.
     */
    private ScreenDevice selectedDevice;
    /**
     * Only onConnect sets this to true, and nothing here clears it, so it stays true for the life
     * of this activity.
     */
    private boolean connected = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cytavan;
    }

    @Override
    protected void initView() {
        // The back button only finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBackClick);

        ScreeningManager.setDebug(false);
        deviceAdapter = new DeviceAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(deviceAdapter);
        // Device rows are separated by a 7dp white divider.
        rv.addItemDecoration(new DividerItemDecoration(activity, 0, QMUIDisplayHelper.dp2px(activity, 7), ContextCompat.getColor(context, R.color.white)));
        deviceAdapter.setOnItemClickListener(this::onDeviceSelected);


        bindClickListeners();
        // showBannerAd runs prepareAd first, so a dialog ad may be requested before the banner
        // (see AdActivity).
        showBannerAd(bannerView);

        // The callback starts initConnection only when its isAll flag is true. Its a method, and b
        // with isAll false, both show the denial dialog.
        i_2.n(activity)
                .g("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION").h(new c_2() {
            @Override
            public void a(List<String> list, boolean b) {
                showPermissionDenied();
            }

            @Override
            public void b(List<String> list, boolean isAll) {
                if (isAll) {
                    initConnection();
                } else {
                    showPermissionDenied();
                }
            }
        });
    }

    /**
     * 权限检查时处理
     */
    @Override
    protected void checkPermissions() {
        super.checkPermissions();
        // This checks the same three permission names; when the check passes, initConnection runs
        // without waiting for the callback in initView.
        if (i_2.d(context, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION")) {
            initConnection();
        }
    }

    private void initConnection() {
        // Type 1 shows the picture grid and type 2 the video grid. A missing extra (default 0) or
        // any other value shows neither grid, but device search still starts.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                initPicList();
                topBar.setTitle("图片投屏");
                break;
            case 2:
                initVideoList();
                topBar.setTitle("视频投屏");
                break;
            default:
                break;
        }
        // App.serviceConnected is shared by the whole process. If the service is already bound
        // from an earlier visit, search starts at once; otherwise it starts in onConnected.
        // onDisconnected clears the flag so the next entry binds again.
        if (App.serviceConnected) {
            System.out.println("onConnected");
            startDeviceSearch();
        } else {
            ScreeningManager.getInstance().bindService(App.getContext(), new ServiceConnectionListener() {
                @Override
                public void onDisconnected() {
                    System.out.println("onDisconnected");
                    App.serviceConnected = false;
                }

                @Override
                public void onConnected() {
                    App.serviceConnected = true;
                    System.out.println("onConnected");
                    startDeviceSearch();
                }
            });
        }
    }

    private void startDeviceSearch() {
        // Each search creates a new connector, which reports back to this activity through
        // onConnect and onConnectFailed.
        deviceConnector = new DeviceConnector(context);
        deviceConnector.setConnectListener(this);
        DeviceListListener deviceSearchListener = new DeviceListListener() {
            @Override
            public void onDevicesChanged(List<ScreenDevice> devices) {
                if (devices != null && devices.size() != 0) {
                    deviceList = devices;
                }
                // The adapter gets the same list object that onDeviceSelected indexes, so a tapped
                // row position maps straight into deviceList.
                deviceAdapter.setList(deviceList);
                deviceAdapter.notifyDataSetChanged();
            }
        };
        ScreeningManager.getInstance().setDeviceListListener(deviceSearchListener);
        ScreeningManager.getInstance().searchDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener means the shared ScreeningManager keeps no reference to this
        // destroyed activity's adapter.
        ScreeningManager.getInstance().setDeviceListListener(null);
    }

    private void initPicList() {
        MediaAdapter picAdapter = new MediaAdapter();
        // Image results go straight into picAdapter through its setList method reference.
        MediaQuery.loadImages(activity, picAdapter::setList);
        picList.setLayoutManager(new GridLayoutManager(activity, 3));
        // The grid has three columns, with 10dp spacing both across and down.
        picList.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        picList.setAdapter(picAdapter);
        // The lambda captures picAdapter, so the handler reads a typed MediaModel instead of going
        // through the BaseQuickAdapter argument.
        picAdapter.setOnItemClickListener((baseAdapter, view, position) -> onPicItemClick(picAdapter, baseAdapter, view, position));
    }

    private void initVideoList() {
        MediaAdapter videoAdapter = new MediaAdapter();
        MediaQuery.loadVideos(activity, videoAdapter::setList);
        videoList.setLayoutManager(new GridLayoutManager(activity, 3));
        videoList.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((baseAdapter, view, position) -> onVideoItemClick(videoAdapter, baseAdapter, view, position));
    }

    private void bindClickListeners() {
        cl_ly.setOnClickListener(view -> onConnectPanelClick(view));
        del.setOnClickListener(view -> onCloseClick(view));
        qib_lb.setOnClickListener(view -> connectSelected(view));
    }

    private void onTopBarBackClick(View view) {
        finish();
    }

    private void onDeviceSelected(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes deviceList directly, which relies on the adapter showing that same
        // list.
        selectedDevice = deviceList.get(position);
        deviceAdapter.setSelectedPosition(position);
        deviceAdapter.notifyDataSetChanged();
        // Every device tap also goes through the after-action ad path.
        showAdAfterAction();
    }


    private void onPicItemClick(MediaAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        MediaModel data = adapter.getItem(position);
        // While nothing is connected, a tap shows a toast and reopens the cl_ly panel so the user
        // can pick a device.
        if (!connected) {
            Toast.makeText(context, "请先连接设备", Toast.LENGTH_SHORT).show();
            cl_ly.setVisibility(View.VISIBLE);
        } else {
            // Pictures open in TpActivity, which gets the file path and curitemtype 1.
            Intent intent = new Intent(context, TpActivity.class);
            intent.putExtra("path", data.getPath());
            intent.putExtra("curitemtype", 1);
            startActivity(intent);
            showAdAfterAction();
        }
    }

    private void onVideoItemClick(MediaAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        MediaModel data = adapter.getItem(position);
        if (!connected) {
            Toast.makeText(context, "请先连接设备", Toast.LENGTH_SHORT).show();
            cl_ly.setVisibility(View.VISIBLE);
        } else {
            // Videos open through EditvedioActivity's companion starter with 0 and the whole
            // model.
            EditvedioActivity.Companion.start(context, 0, data);
            showAdAfterAction();
        }
    }

    private void connectSelected(View view) {
        // selectedDevice can only come from deviceList, which fills only after startDeviceSearch
        // has created deviceConnector, so deviceConnector is set here.
        if (selectedDevice != null) {
            deviceConnector.connect(selectedDevice);
        }
    }

    /**
     * Tapping the panel itself hides it, just as the close icon does.
     */
    private void onConnectPanelClick(View view) {
        cl_ly.setVisibility(View.GONE);
    }

    private void onCloseClick(View view) {
        cl_ly.setVisibility(View.GONE);
    }

    @Override
    public void onConnect(ScreenDevice device, int position) {
        // Only position 100000 counts as a successful connection. Any other value is ignored, so
        // connected stays false and the panel stays open.
        if (position == 100000) {
            // The connected device is stored on App so that other screens can reach it.
            App.getContext().setCurrentDevice(device);
            Toast.makeText(activity, "连接设备成功", Toast.LENGTH_SHORT).show();
            cl_ly.setVisibility(View.GONE);
            connected = true;
        }
    }

    @Override
    public void onConnectFailed(ScreenDevice device, int position, int errorCode) {
        // A failure only shows a toast; the connected flag and the panel are left unchanged.
        Toast.makeText(activity, "连接设备失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * This is the second dialog action: it calls i_2.j(activity), dismisses the dialog, and then
     * triggers showAdAfterAction.
     */
    private void openPermissionSettings(QMUIDialog dialog, int which) {
        i_2.j(activity);
        dialog.dismiss();
        showAdAfterAction();
    }

    private void showPermissionDenied() {
        // The dialog has two actions: the first only dismisses it, and the second goes to
        // openPermissionSettings.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("权限");
        builder.setMessage("您拒绝了相关权限，会导致您无法体验应用功能");
        builder.addAction("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.addAction("去授权", (dialog, which) -> {
            openPermissionSettings(dialog, which);
        });
        builder.show();
    }

}
