/*
 * Plays full screen the video whose path arrives in the "uri_video" extra. It finishes itself when
 * playback completes, then shows an interstitial, and on an error it first shows an error toast.
 * When it returns from the background it stacks the calculator lock screen over the video in
 * R.id.root_video. Back from that lock screen finishes both this player and MainActivity.
 * onDestroy resets and releases the player.
 */
package com.soltara.calculatorvault.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.bsoft.core.AdManager;
import com.soltara.calculatorvault.databinding.ActivityPlayVideoBinding;
import com.soltara.calculatorvault.fragment.CalculatorPassFragment;
import com.soltara.calculatorvault.util.ToastHelper;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.mellifluous.lock.photos.R;

public class PlayVideoActivity extends AppCompatActivity implements BetterVideoCallback {

    private ActivityPlayVideoBinding binding;

    /**
     * Set in onStop and consumed once by the next onResume.
     */
    private boolean wasStopped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);
        setupVideo();
    }

    private void setupVideo(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The full-screen window flag is applied only on KitKat and later.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        String videoPath = getIntent().getStringExtra("uri_video");
        binding.videoPlayer.setCallback(this);
        binding.videoPlayer.setAutoPlay(true);
        // Without the extra no source is set, and the player stays empty.
        if (videoPath != null) {
            binding.videoPlayer.setSource(videoPath);
        }


    }

    @Override
    public void onStop() {
        // Playback is paused before stopping so it does not continue in the background.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.pause();
        }
        // After the activity has been in the background, onResume places the lock screen over the
        // video and adds it to the back stack, unless the lock screen is already there.
        wasStopped = !(getSupportFragmentManager().findFragmentById(R.id.root_video) instanceof CalculatorPassFragment);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasStopped) {
            wasStopped = false;
            // Each resume after a stop adds a new lock instance as a back-stack entry named by its
            // class's simple name.
            CalculatorPassFragment finalStepFragment = new CalculatorPassFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.root_video, finalStepFragment)
                    .addToBackStack(finalStepFragment.getClass().getSimpleName()).commit();

        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_video);
        // Back from the lock screen closes both this player and MainActivity, clearing
        // lockShown and adClosed so the lock shows again next time.
        if (fragment instanceof CalculatorPassFragment) {
            finish();
            if (MainActivity.instance!=null) {
                MainActivity.instance.finish();
                MainActivity.lockShown = false;
                MainActivity.adClosed = false;
            }

        }else {
            // Any other fragment gets the default handling, which pops the back stack or finishes
            // the activity.
            super.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset the underlying media player before releasing the view
        BetterVideoPlayer player = binding.videoPlayer;
        if (player.mediaPlayer != null) {
            player.prepared = false;
            player.mediaPlayer.reset();
            player.prepared = false;
        }
        binding.videoPlayer.release();
    }

    @Override
    public void j() {

    }

    @Override
    public void onError() {
        // Shows the error toast on the application context, then closes the player.
        ToastHelper.showRes(getApplicationContext(), R.string.video_error, R.drawable.bg_toast_errow);
        finish();
    }

    @Override
    public void h() {

    }

    @Override
    public void onCompletion() {
        // The activity is finished before the interstitial is requested.
        finish();
        AdManager.showInterstitial();
    }

    @Override
    public void i() {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
