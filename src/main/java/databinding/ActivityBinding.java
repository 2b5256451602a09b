/*
 * Holds the main screen's views, namely the root layout, the game view, three buttons and a
 * full-screen image, so code can reach them without repeated lookups.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrero.aagame.aalib.AAView;

/**
 * The views of activity_main, filled by MainActivity.onCreate.
 */
public final class ActivityBinding {
    public RelativeLayout root;
    public AAView gameView;
    public Button descButton;
    public Button rightButton;
    public Button leftButton;
    public ImageView fullscreenImage;
}
