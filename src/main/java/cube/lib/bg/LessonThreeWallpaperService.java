package cube.lib.bg;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper that Set_manage opens in the system preview.
 */
public class LessonThreeWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
