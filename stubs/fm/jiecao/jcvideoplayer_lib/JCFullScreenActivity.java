// Stand-in for jiecaovideoplayer 4.x's fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity, which no served jiecaovideoplayer
// holds: a small replacement written from the app's call; it opens the served player (JCVideoPlayer 5.5.4) full screen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Plays one video full screen in a player of the given class, starting at once; the player's back and
 * shrink buttons close the screen, which stops the video. An AppCompat activity, as the served player looks for one.
 */
public class JCFullScreenActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "jc_url";
    private static final String EXTRA_PLAYER = "jc_player_class";
    private static final String EXTRA_TITLE = "jc_title";

    public static void startActivity(Context context, String url, Class playerClass, String title) {
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PLAYER, playerClass);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(JCVideoPlayer.FULLSCREEN_ORIENTATION);
        Class<?> playerClass = (Class<?>) getIntent().getSerializableExtra(EXTRA_PLAYER);
        JCVideoPlayer player;
        try {
            player = (JCVideoPlayer) playerClass.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("not a player class: " + playerClass, e);
        }
        setContentView(player);
        player.setUp(getIntent().getStringExtra(EXTRA_URL), JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN,
                getIntent().getStringExtra(EXTRA_TITLE));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        player.fullscreenButton.setOnClickListener(close);
        if (player instanceof JCVideoPlayerStandard) {
            ((JCVideoPlayerStandard) player).backButton.setOnClickListener(close);
        }
        player.startButton.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
