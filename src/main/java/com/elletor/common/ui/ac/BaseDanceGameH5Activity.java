/*
 * Shows the dance-game loading card over the base H5 game screen. onGlobalLayout binds the card
 * and points the base class's loading layout and progress views at it. It then fills the card from
 * game and starts either the download or the loading. changeProgress later updates the card's bar
 * and percentage on the UI thread.
 */
package com.elletor.common.ui.ac;

import android.view.View;

import com.elletor.common.R;
import com.elletor.common.databinding.ActivityBaseDanceGameH5Binding;
import com.elletor.common.utils.TimeUtil;
import com.template.image.ImageExtKt;

/**
 * 舞蹈H5游戏页：下载解压游戏包、本地服务、WebView 和 wjsb 接口都同 BaseGameH5Activity，
 * 只是加载页换成舞蹈卡片（封面、名称、难度、BPM、时长、进度条），横竖屏共用这一个
 */
public class BaseDanceGameH5Activity extends BaseGameH5Activity {
    protected ActivityBaseDanceGameH5Binding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_dance_game_h5;
    }

    @Override
    protected void onGlobalLayout(boolean isDownLoad) {
        // The binding comes from the parent of loadingLayout, so that parent must be the root of
        // the dance layout. changeProgress relies on this binding, so progress updates need this
        // method to have run first.
        binding = ActivityBaseDanceGameH5Binding.bind((View) loadingLayout.getParent());
        // 基类按横竖屏取的加载页和进度文字都指向这一个卡片
        portraitLoadingLayout = loadingLayout;
        tv_progress = binding.tvProgress;
        tv_portraitProgress = binding.tvProgress;

        // The same background image is loaded into both image views.
        ImageExtKt.load(binding.ivImgBg, game.getBackground());
        ImageExtKt.load(binding.ivImg, game.getBackground());
        binding.tvName.setText(game.getGname());
        binding.tvHard.setText("难度 " + game.getHardLevel());
        binding.tvBpm.setText("BPM " + game.getBpm());
        // getTime() is passed as seconds; for example, 195 shows 03:15.
        binding.tvTime.setText(TimeUtil.INSTANCE.numberToHour(game.getTime()));

        backImg.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        // isDownLoad chooses between processDownLoad and processLoading, both defined in the base
        // class.
        if (isDownLoad) {
            processDownLoad();
        } else {
            processLoading();
        }
    }

    @Override
    protected void changeProgress(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A progress of 100 is shown as 99 on both the bar and the text, so the card never
                // shows 100%; 57 shows 57%.
                binding.pbProgress.setProgress(progress == 100 ? 99 : progress);
                binding.tvProgress.setText((progress == 100 ? 99 : progress) + "%");
            }
        });
    }
}
