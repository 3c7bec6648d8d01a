/*
 * Shows a swipeable gallery of images passed in through the launching Intent, and lets the user
 * save the image on screen. onInitView wires the navigation bar and pager. onInitData reads the
 * "child" list and the "pos" index, builds the URL list and hands it to getData, which attaches
 * the adapter and a page listener. currentPosition is the shared state: the page listener updates
 * it, and the save button reads it to pick which file to download.
 */
package com.raltaro.wisdomcity.ui.activity.common;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.MyImageAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.common.FileBean;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.PhotoViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    private PhotoViewPager photoViewPager;
    private CommonNavigationBar commonNavigationBar;

    private List<String> urls;
    private MyImageAdapter adapter;
    private int pos;


    /**
     * Index of the page on screen. It starts from the "pos" extra and follows every page change,
     * so the title and the save action refer to the same item.
     */
    private int currentPosition;
    private List<FileBean.DataBean> dataBeanList;
    private TextView tvImageCount;
    private TextView tvSaveImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }


    /**
     * 初始化控件
     */
    @Override
    public void onInitView() {
        super.onInitView();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_right.setText("保存");
        commonNavigationBar.tv_right.setOnClickListener(this);


        photoViewPager = findViewById(R.id.photoViewPager);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        // This uses commonNavigationBar, so onInitView must have run first. The title shows a
        // one-based index: for example, pos 2 of 5 items gives "3/5".
        dataBeanList = (List<FileBean.DataBean>) intent.getSerializableExtra("child");
        currentPosition = intent.getIntExtra("pos", 0);
        commonNavigationBar.tv_title.setText((currentPosition + 1) + "/" + dataBeanList.size());
        urls = new ArrayList<>();
        // Only the small-image path of each entry is shown, in list order, so pager page i maps to
        // dataBeanList index i.
        for (int i = 0; i < dataBeanList.size(); i++) {
            urls.add(dataBeanList.get(i).getSmallFileImgPath());
        }

        getData();
    }

    private void getData() {
        adapter = new MyImageAdapter(urls, this);
        // The adapter is set before setCurrentItem so that the requested index exists in the
        // pager.
        photoViewPager.setAdapter(adapter);
        //跳到指定的界面,并且去掉动画效果
        photoViewPager.setCurrentItem(currentPosition, false);
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in step with the pager so that a later tap on save picks this item.
                currentPosition = position;
                commonNavigationBar.tv_title.setText((currentPosition + 1) + "/" + dataBeanList.size());
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                //保存文件
                String imagePath = Environment.getExternalStorageDirectory().getPath().concat("/")
                        .concat("raltaro/download/file")
                        .concat("/").concat(dataBeanList.get(currentPosition).getFileName())
                        .concat(dataBeanList.get(currentPosition).getFileType());
                // An existing file only triggers a toast, and nothing is downloaded again.
                if (new File(imagePath).exists()) {
                    Toast.makeText(this, "文件已下载", Toast.LENGTH_SHORT).show();
                } else {
                    // Downloads by fileId rather than by the small-image path shown in the pager.
                    OkHttp3Util.download(this, APIConstant.API_DownloafImage + "?fileId=" + dataBeanList.get(currentPosition).getFileId(), "raltaro/download/file", dataBeanList.get(currentPosition).getFileName() + dataBeanList.get(currentPosition).getFileType());
                }
                break;
        }
    }
}
