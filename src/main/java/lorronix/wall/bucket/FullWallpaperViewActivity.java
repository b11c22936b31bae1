package lorronix.wall.bucket;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.DeviceUtils;
import lorronix.wall.bucket.util.DoubleTapListener;
import lorronix.wall.bucket.util.ExecutorHolder;

/**
 * Shows one wallpaper full screen: the "wallpaper" extra, or, from the downloads, the file at
 * "position" in the "paths" extra. A tap shows or hides the options, a double tap adds the
 * wallpaper to the favourites. Once the full image is in, the options download it, set it as the
 * device wallpaper or hand it to an editor.
 */
public class FullWallpaperViewActivity extends AppCompatActivity {

    /**
     * No placeholder, so the thumbnail beneath shows until the full image is in. The image is kept
     * in the disk cache, where the options read it.
     */
    private final DisplayImageOptions fullImageOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .build();

    @BindView(R.id.wallName)
    TextView wallName;
    @BindView(R.id.fullImageView)
    ImageView fullImageView;
    @BindView(R.id.thumbnail)
    ImageView thumbNail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.downloadWallBtn)
    LinearLayout downloadWallBtn;
    @BindView(R.id.setWallBtn)
    LinearLayout setWallBtn;
    @BindView(R.id.editWallBtn)
    LinearLayout editWallBtn;
    @BindView(R.id.zoomHeart)
    ImageView zoomHeart;
    @BindView(R.id.optionsLayoutRoot)
    LinearLayout optionsLayoutRoot;
    @BindView(R.id.options)
    LinearLayout optionsLayout;
    @BindView(R.id.loadFullResTxt)
    TextView loadFullResTxt;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bannerAdView)
    FrameLayout bannerAd;

    /**
     * Null when the view was opened from the downloads.
     */
    private Wallpaper wallpaper;
    /**
     * The full image's file: the downloaded file, or the disk cache's copy once it has loaded.
     */
    private File fullImage;
    private Unbinder unbinder;
    private AdView adView;

    private void goBack(View view) {
        onBackPressed();
    }

    private void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private void toggleOptions() {
        optionsLayout.setVisibility(optionsLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Stores the wallpaper off the main thread, then tells the Favourites tab to reload. The heart
     * shows for a moment.
     */
    private void addToFavorites() {
        ExecutorHolder.getInstance().getExecutor().execute(() -> {
            WallBucketApplication.favoriteDatabase.favoriteDao().insert(wallpaper);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("updateFavAdapter"));
        });
        ImageView heart = zoomHeart;
        heart.setVisibility(View.VISIBLE);
        heart.postDelayed(() -> heart.setVisibility(View.GONE), 800);
    }

    /**
     * Copies the full image to "<external storage>/Wall Bucket/WallBucket Downloads/<name><file
     * type>", the folder MainActivity creates, and has it scanned and listed in the Downloads tab.
     */
    private void downloadWallpaper(View view) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Wall Bucket/WallBucket Downloads",
                wallpaper.getWallName() + wallpaper.getFileType());
        ExecutorHolder.getInstance().getExecutor().execute(() -> {
            try {
                copy(fullImage, file);
            } catch (IOException ex) {
                Timber.e("Download failed: %s", ex.getLocalizedMessage());
                showToast(getString(R.string.action_failed));
                return;
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // Type 0 makes the Downloads tab read its folder again.
            Intent intent = new Intent("updateDownloadAdapter");
            intent.putExtra("type", 0);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            showToast(getString(R.string.downloaded, wallpaper.getWallName()));
        });
    }

    private void setWallpaper(View view) {
        ExecutorHolder.getInstance().getExecutor().execute(() -> {
            try (InputStream in = new FileInputStream(fullImage)) {
                WallpaperManager.getInstance(getApplicationContext()).setStream(in);
                showToast(getString(R.string.wallpaper_set));
            } catch (IOException ex) {
                Timber.e("Set wallpaper failed: %s", ex.getLocalizedMessage());
                showToast(getString(R.string.action_failed));
            }
        });
    }

    /**
     * Offers the image to an editor through the app's FileProvider, with read access granted.
     */
    private void editWallpaper(View view) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fullImage), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, R.string.no_editor, Toast.LENGTH_SHORT).show();
        }
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        loadFullResTxt.setVisibility(View.GONE);
    }

    /**
     * The options are wired only once the full image is in, since they all read its file.
     */
    private void loadFullImage(String imageUri) {
        ImageLoader.getInstance().displayImage(imageUri, fullImageView, fullImageOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String uri, View view) {
                progressBar.setVisibility(View.VISIBLE);
                loadFullResTxt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String uri, View view, FailReason failReason) {
                hideLoading();
                Timber.d(failReason.getCause(), "Full image failed");
            }

            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                hideLoading();
                if (wallpaper != null) {
                    fullImage = ImageLoader.getInstance().getDiskCache().get(uri);
                }
                downloadWallBtn.setOnClickListener(FullWallpaperViewActivity.this::downloadWallpaper);
                setWallBtn.setOnClickListener(FullWallpaperViewActivity.this::setWallpaper);
                editWallBtn.setOnClickListener(FullWallpaperViewActivity.this::editWallpaper);
            }
        });
    }

    private void loadBannerAd() {
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        bannerAd.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adView.loadAd();
                Timber.d("Ad Error %s", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                WallBucketApplication.logAdClick("Full View Ad Clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                WallBucketApplication.logAdImpression("Full View Ad Impression");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // The image fills the screen behind the system bars; the paddings below keep the toolbar
        // and the options clear of them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_full_wallpaper_view);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // wallName, inside the toolbar, shows the name in place of a title.
        setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(this::goBack);
        toolbar.setPadding(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
        optionsLayoutRoot.setPadding(0, 0, 0, DeviceUtils.getNavigationBarHeight(this));

        if ("downloads".equals(getIntent().getStringExtra("caller"))) {
            ArrayList<Uri> paths = getIntent().getParcelableArrayListExtra("paths");
            Uri path = paths.get(getIntent().getIntExtra("position", 0));
            fullImage = new File(path.getPath());
            wallName.setText(path.getLastPathSegment());
            // already downloaded
            downloadWallBtn.setVisibility(View.GONE);
            loadFullImage(Uri.decode(path.toString()));
        } else {
            wallpaper = getIntent().getParcelableExtra("wallpaper");
            wallName.setText(wallpaper.getWallName());
            ImageLoader.getInstance().displayImage(wallpaper.getWallpaperURL(), thumbNail);
            loadFullImage(wallpaper.getWallpaperFullURL());
        }

        fullImageView.setOnClickListener(new DoubleTapListener() {
            @Override
            public void onSingleClick(View v) {
                toggleOptions();
            }

            @Override
            public void onDoubleClick(View v) {
                // a downloaded file has no wallpaper to store
                if (wallpaper != null) {
                    addToFavorites();
                }
            }
        });

        loadBannerAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running must not reach the views cleared by unbind; the banner is let go.
        ImageLoader.getInstance().cancelDisplayTask(fullImageView);
        adView.destroy();
        unbinder.unbind();
    }
}
