package app.task;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The levels of the game and the index of the current one, kept in "LevelManagerPrefs".
 */
public final class LevelManager {
    /** Each level: pins to shoot, pins already on the disc, milliseconds per turn of the disc. */
    public static final int[][] LEVELS = {
        {4, 2, 4000}, {6, 3, 3600}, {8, 4, 3200}, {10, 4, 2800}, {12, 5, 2400}, {14, 6, 2000}
    };

    public int currentLevelIndex;
    private final SharedPreferences prefs;

    public LevelManager(Context context) {
        prefs = context.getSharedPreferences("LevelManagerPrefs", Context.MODE_PRIVATE);
        // With nothing saved this starts at the first level. The saved index can run past the
        // table.
        currentLevelIndex = prefs.getInt("currentLevelIndex", 0);
    }

    /** The current level's row; after the last level the last one repeats. */
    public int[] level() {
        // Clamped because next() keeps counting: index 9 still plays the last row, {14, 6, 2000}.
        return LEVELS[Math.min(currentLevelIndex, LEVELS.length - 1)];
    }

    /** Moves on to the next level and saves it. */
    public void next() {
        currentLevelIndex++;
        // apply() writes in the background; the field already holds the new index.
        prefs.edit().putInt("currentLevelIndex", currentLevelIndex).apply();
    }
}
