package cube.lib.bg;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.multi.photo.cube.live.wallpaper.R;

/**
 * The live wallpaper that Set_manage opens in the system preview: a turning cube of the six photos
 * that Set_manage copies and Set_photo replaces, over the background that Set_bg stores.
 */
public class LessonThreeWallpaperService extends WallpaperService {

    /** The backgrounds that Set_bg's tiles show, by the number it stores under wallpaper_bgs. */
    private static final int[] BACKGROUNDS = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
            R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10,
            R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14, R.drawable.bg15, R.drawable.bg16};

    /**
     * The corners of each face, cube1.jpg's first, as its photo's top left, top right, bottom right
     * and bottom left seen from outside; corner i of the cube has x, y (down) and z (away from the
     * viewer) of -1 or 1 by its bits 0, 1 and 2.
     */
    private static final int[][] FACES = {{0, 1, 3, 2}, {1, 5, 7, 3}, {5, 4, 6, 7}, {4, 0, 2, 6}, {4, 5, 1, 0}, {2, 3, 7, 6}};

    /**
     * 40 ms between frames, about 25 frames a second.
     */
    private static final long FRAME_MILLIS = 40;

    @Override
    public Engine onCreateEngine() {
        return new CubeEngine();
    }

    class CubeEngine extends Engine {
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();
        /**
         * Screen x and y of the cube's 8 corners; face holds one face's 4. Both are reused every
         * frame rather than allocated.
         */
        private final float[] corners = new float[16];
        private final float[] face = new float[8];
        private SurfaceHolder holder;
        private boolean visible;
        private Bitmap[] photos;
        private String backgroundChoice;
        private Drawable background;
        private float angle;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                drawFrame();
            } else {
                // Hidden: stop the loop; drawFrame reposts only while visible.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared as well, so no later drawFrame call posts another frame once the surface is
            // gone.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
        }

        /** Draws one frame and, while visible, posts the next. */
        void drawFrame() {
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    draw(canvas);
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // drawFrame is called from the surface and visibility callbacks as well as the
            // runnable; removing first keeps a single 40 ms chain.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, FRAME_MILLIS);
            }
        }

        private void draw(Canvas canvas) {
            // Read every frame, so Set_bg's choice shows on the next one; the drawable is reloaded
            // only when the number changes.
            SharedPreferences prefs = getSharedPreferences("SharePrefCube", MODE_PRIVATE);
            String choice = prefs.getString("wallpaper_bgs", "1");
            if (!choice.equals(backgroundChoice)) {
                backgroundChoice = choice;
                // The number is 1-based: "1" picks bg1 at index 0; anything other than "1" to "16"
                // throws here.
                background = getResources().getDrawable(BACKGROUNDS[Integer.parseInt(choice) - 1]);
            }
            background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            background.draw(canvas);

            // Set_photo raises changeinsidephoto when it replaces a photo.
            if (photos == null || "true".equals(prefs.getString("changeinsidephoto", "false"))) {
                loadPhotos();
                // Cleared once the photos are reloaded, so later frames keep them.
                prefs.edit().putString("changeinsidephoto", "false").commit();
            }

            // 0.02 rad each 40 ms frame is 0.5 rad a second, a full turn in about 12.6 s; the tilt
            // turns at 0.7 of that.
            angle += 0.02f;
            float cosY = (float) Math.cos(angle), sinY = (float) Math.sin(angle);
            float cosX = (float) Math.cos(angle * 0.7f), sinX = (float) Math.sin(angle * 0.7f);
            // A corner's distance z + 4 is at least 4 - √3 ≈ 2.27, never zero. Half an edge at the
            // centre's depth spans size / 4, so the cube is about 0.3 of the shorter side across:
            // 96 px in a 320 × 470 frame.
            float size = 0.6f * Math.min(canvas.getWidth(), canvas.getHeight());
            for (int i = 0; i < 8; i++) {
                float x = (i & 1) == 0 ? -1 : 1, y = (i & 2) == 0 ? -1 : 1, z = (i & 4) == 0 ? -1 : 1;
                // Turned about the vertical axis, then about the horizontal one, and seen in
                // perspective from 4 units in front of the centre.
                float turnedX = x * cosY + z * sinY;
                float turnedZ = z * cosY - x * sinY;
                float turnedY = y * cosX - turnedZ * sinX;
                turnedZ = y * sinX + turnedZ * cosX;
                float scale = size / (turnedZ + 4);
                corners[2 * i] = canvas.getWidth() / 2f + turnedX * scale;
                corners[2 * i + 1] = canvas.getHeight() / 2f + turnedY * scale;
            }
            for (int f = 0; f < FACES.length; f++) {
                for (int k = 0; k < 4; k++) {
                    face[2 * k] = corners[2 * FACES[f][k]];
                    face[2 * k + 1] = corners[2 * FACES[f][k] + 1];
                }
                // A face turned towards the viewer has its corners in clockwise order on screen.
                float turn = (face[2] - face[0]) * (face[5] - face[1]) - (face[3] - face[1]) * (face[4] - face[0]);
                Bitmap photo = photos[f];
                // Only faces turned towards the viewer are drawn; on a convex cube these never
                // overlap, so no depth sorting is needed.
                if (turn > 0 && photo != null) {
                    float w = photo.getWidth(), h = photo.getHeight();
                    // setPolyToPoly returns false when it cannot map the photo's corners onto the
                    // face, and the face is then left undrawn.
                    if (matrix.setPolyToPoly(new float[] {0, 0, w, 0, w, h, 0, h}, 0, face, 0, 4)) {
                        canvas.drawBitmap(photo, matrix, paint);
                    }
                }
            }
        }

        private void loadPhotos() {
            String imagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CubeLwp/Image/";
            // photos[f] goes on FACES[f], so cube1.jpg is face 0; a file that is missing or cannot
            // be decoded stays null and its face is not drawn.
            photos = new Bitmap[FACES.length];
            for (int i = 0; i < photos.length; i++) {
                photos[i] = BitmapFactory.decodeFile(imagesPath + "cube" + (i + 1) + ".jpg");
            }
        }
    }
}
