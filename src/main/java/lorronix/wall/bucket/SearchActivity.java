/*
 * Runs a wallpaper search screen. A submitted query is fetched on an IO thread through
 * WallpaperFetcher, and the results are shown in a three-column grid. Scrolling to the bottom
 * fetches again with the same query while currentPage stays within maxPage. After each page
 * arrives, a native ad is loaded and put into the same list at fixed spacing. clearResults resets
 * the list, the page counter, the ad position and any running requests before each new search and
 * whenever the query text is emptied. Empty, failed or offline searches show an inflated message
 * view instead.
 */
package lorronix.wall.bucket;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import lorronix.wall.bucket.adapters.SearchAdapter;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.DeviceUtils;
import lorronix.wall.bucket.util.KeyboardUtils;
import lorronix.wall.bucket.util.SpacingItemDecoration;
import lorronix.wall.bucket.util.WallpaperFetcher;

public class SearchActivity extends AppCompatActivity {

    /**
     * Number of wallpapers placed between two ads; nextAdPosition starts at 21 / 3 - 1 = 6 and
     * then moves 22 at a time.
     */
    private final int adInterval = 21;
    /**
     * Static, so the counter is shared by every instance of this activity; clearResults puts it
     * back to 1 and each page that arrives adds one.
     */
    public static int currentPage = 1, maxPage;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.loadingMore)
    ViewStub loadMore;
    /**
     * Not bound by ButterKnife; it is inflated from a ViewStub the first time showEmptyState makes
     * it visible, and it stays null until then.
     */
    TextView noResultsView;
    /**
     * The adapter is built over this same list, so wallpapers and ad objects are added here and
     * then announced to the adapter with a notify call.
     */
    private List<Object> resultItems = new ArrayList<>();
    private SearchAdapter resultsAdapter;
    private Disposable loadMoreSubscription, searchSubscription;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.searchBack)
    ImageButton searchBack;
    @BindView(R.id.searchResults)
    RecyclerView results;
    @BindView(R.id.searchToolbar)
    FrameLayout searchToolbar;
    @BindView(R.id.searchView)
    SearchView searchView;
    private String query = "";
    /**
     * List index where the next loaded ad is inserted.
     */
    private int nextAdPosition = adInterval / 3 - 1;
    /**
     * Set when a scroll-triggered page request subscribes and cleared when it delivers or fails,
     * so only one of these requests runs at a time.
     */
    private boolean loadingMore = false;
    private Unbinder unbinder;
    /**
     * Inflated transitions keyed by resource id, filled lazily by getCachedTransition.
     */
    private SparseArray<Transition> transitionCache = new SparseArray<>();

    /**
     * Scales the drawable's bounds by one factor so its aspect ratio is kept, and returns the same
     * instance.
     */
    private Drawable scaleDrawable(Drawable image, int w, int h) {
        int brandImageWidth = image.getIntrinsicWidth();
        int brandImageHeight = image.getIntrinsicHeight();
        float scaleFactor;
        // Picks the axis whose intrinsic size is closer to its target, scaled by the absolute
        // difference. For example, a 100x50 image with a 180x180 target gives 80 - 130 < 0, so the
        // height factor 3.6 is used and the bounds become 360x180.
        if (Math.abs(brandImageWidth - w) - Math.abs(brandImageHeight - h) > 0) {
            scaleFactor = w / (float) brandImageWidth;
        } else {
            scaleFactor = h / (float) brandImageHeight;
        }
        image.setBounds(new Rect(0, 0, (int) (brandImageWidth * scaleFactor), (int) (brandImageHeight * scaleFactor)));
        return image;
    }

    /**
     * Bound as the click action of the empty-state view: it empties the query without submitting,
     * then refocuses the field and opens the keyboard.
     */
    private void clearSearch(View v) {
        searchView.setQuery("", false);
        searchView.requestFocus();
        KeyboardUtils.showKeyboard(searchView);
    }

    /**
     * Emits one fetched list for the current query field, then completes. It runs on whichever
     * thread the observable is subscribed on.
     */
    private void subscribeSearch(ObservableEmitter<List<Wallpaper>> subscriber) {
        subscriber.onNext(WallpaperFetcher.fetchSearchWallpapers(query));
        subscriber.onComplete();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Requests word capitalisation for the typed query.
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Adds the search action key and keeps the keyboard from switching to a full-screen
        // extract editor, on top of whatever options the view already had.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_ACTION_SEARCH |
                EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text by hand also clears the results and cancels running requests.
                if (TextUtils.isEmpty(newText)) clearResults();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The fetch reads the field, not this parameter, so the field must be set before
                // performSearch.
                SearchActivity.this.query = query;
                performSearch();
                return true;
            }
        });
    }

    /**
     * Starts a fresh search for the current query. It first clears everything, so results from a
     * previous query are never mixed in.
     */
    private void performSearch() {
        clearResults();
        progressBar.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(searchView);
        searchView.clearFocus();
        // When offline, nothing is fetched and the empty-state view shows the connection message
        // with the no-network icon.
        if (DeviceUtils.isNetworkConnected(this)) {
            // The fetch runs on the IO scheduler and every callback runs on the main thread;
            // subscribeOn takes effect whatever its place in the chain.
            searchObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<Wallpaper>>() {
                        @Override
                        public void onComplete() {
                            searchSubscription.dispose();
                        }

                        @Override
                        public void onNext(List<Wallpaper> wallpapers) {
                            // An empty first page is treated as no results and shows the formatted
                            // no-results message. The page counter still advances and an ad is
                            // still requested.
                            if (wallpapers.size() > 0) {
                                // The show-results transition runs only on the first non-empty
                                // page of this query (clearResults empties the list), not on later ones.
                                if (resultItems.isEmpty()) {
                                    TransitionManager.beginDelayedTransition(container,
                                            getCachedTransition(R.transition.search_show_results));
                                    progressBar.setVisibility(View.GONE);
                                    results.setVisibility(View.VISIBLE);
                                }
                                resultItems.addAll(wallpapers);
                                resultsAdapter.notifyDataSetChanged();
                            } else {
                                TransitionManager.beginDelayedTransition(container, getCachedTransition(R.transition.auto));
                                progressBar.setVisibility(View.GONE);
                                showEmptyState(View.VISIBLE, null);
                            }
                            currentPage++;
                            loadNativeAd();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed search shows the same empty state as a search that found
                            // nothing.
                            Timber.v(throwable.getCause());
                            progressBar.setVisibility(View.GONE);
                            showEmptyState(View.VISIBLE, null);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept so that clearResults or onDestroy can cancel this request.
                            searchSubscription = disposable;
                        }
                    });
        } else {
            // Passing text selects the icon branch of showEmptyState rather than the formatted
            // no-results message.
            TransitionManager.beginDelayedTransition(container, getCachedTransition(R.transition.auto));
            progressBar.setVisibility(View.GONE);
            showEmptyState(View.VISIBLE, getString(R.string.cannot_connect));
        }
    }

    /**
     * Each subscription runs a new fetch for the query value at that moment; the scroll listener
     * subscribes to it again for each further page.
     */
    private Observable<List<Wallpaper>> searchObservable() {
        return Observable.create(subscriber -> {
            subscribeSearch(subscriber);
        });
    }

    /**
     * Loads a Facebook native ad and adds it to the adapter source collection
     */
    private void loadNativeAd() {
        NativeAd nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // The listener is attached after loadAd is called.
        nativeAd.loadAd();
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is dropped when the list is shorter than the target index. For example,
                // with 5 items and position 6 nothing is inserted, and the position is not
                // advanced.
                if (nextAdPosition <= resultItems.size()) {
                    resultItems.add(nextAdPosition, ad);
                    resultsAdapter.notifyItemInserted(nextAdPosition);
                    // Skips the inserted ad plus 21 wallpapers: ads land at 6, 28, 50, leaving
                    // exactly 21 items between them.
                    nextAdPosition += adInterval + 1;
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                WallBucketApplication.logAdClick("Search NativeAd Clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                WallBucketApplication.logAdImpression("Search NativeAd Impression");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
    }

    /**
     * Shows or hides the message view. When showing with null text, it builds the no-results
     * message from the current query; otherwise it shows the given text under the no-network icon.
     * Hiding before the view has ever been inflated does nothing.
     */
    void showEmptyState(int visibility, String text) {
        if (visibility == View.VISIBLE) {
            // A ViewStub can be inflated only once, so the inflated view is kept and reused.
            if (noResultsView == null) {
                ViewStub emptyViewStub = findViewById(R.id.stubNoSearchResults);
                noResultsView = (TextView) emptyViewStub.inflate();
                noResultsView.setOnClickListener(v -> clearSearch(v));
            }
            if (text == null) {
                // The query is taken from the search view as it is now, not from the last
                // submitted value.
                String message = String.format(getString(R.string.search_no_results), searchView.getQuery().toString());
                SpannableStringBuilder ssb = new SpannableStringBuilder(message);
                // Italicises from just after the opening curly quote to one character before the
                // end of the message; if the message has no such quote, indexOf is -1 and the span
                // starts at 0.
                ssb.setSpan(new StyleSpan(Typeface.ITALIC), message.indexOf('“') + 1, message.length() - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                noResultsView.setText(ssb);
            } else {
                // Converts 60dp to pixels, for example 180px at density 3, and uses it as both
                // target sizes for scaleDrawable.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        getResources().getDisplayMetrics());
                noResultsView.setCompoundDrawables(null, scaleDrawable(getResources()
                        .getDrawable(R.drawable.ic_nonetwork), size, size), null, null);
                noResultsView.setText(text);
            }
        }
        // The null check lets a GONE call come before any inflation.
        if (noResultsView != null) noResultsView.setVisibility(visibility);
    }

    /**
     * Gets any previously loaded transition from the cache, otherwise loads a new transition
     *
     * @param transitionId the resource id of the transition to load
     * @return the loaded transition
     */
    Transition getCachedTransition(int transitionId) {
        // A transition inflated once per id is reused by every later call with that id.
        Transition transition = transitionCache.get(transitionId);
        if (transition == null) {
            transition = TransitionInflater.from(this).inflateTransition(transitionId);
            transitionCache.put(transitionId, transition);
        }
        return transition;
    }

    /**
     * Resets the UI and dataset to a clean state; a search or page still loading is dropped
     */
    void clearResults() {
        // Disposing both requests first means a late page cannot add items to the list after it
        // has been cleared.
        if (searchSubscription != null) searchSubscription.dispose();
        if (loadMoreSubscription != null) loadMoreSubscription.dispose();
        loadMore.setVisibility(View.GONE);
        loadingMore = false;
        resultItems.clear();
        // Resets the page counter and the first ad index, so the next query starts again at page 1
        // with an ad at index 6.
        currentPage = 1;
        nextAdPosition = adInterval / 3 - 1;
        TransitionManager.beginDelayedTransition(container, getCachedTransition(R.transition.auto));
        results.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        showEmptyState(View.GONE, null);
        // The list is already empty here, so the adapter is also told to reset.
        resultsAdapter.clearItems();
    }

    @Override
    public void onBackPressed() {
        // Removes the back button's background before the exit transition runs, then lets the
        // framework finish the activity after it.
        searchBack.setBackground(null);
        finishAfterTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Fills every @BindView field; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        setupSearchView();
        searchBack.setOnClickListener(v -> onBackClick(v));

        // setup RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Makes the 3-column grid give one cell to type 0 and to any unknown type.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the whole row
                switch (resultsAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        });

        results.setLayoutManager(gridLayoutManager);
        // The adapter shares resultItems, so it must be created before the span lookup or the
        // scroll listener can call it.
        resultsAdapter = new SearchAdapter(resultItems, this);
        results.setAdapter(resultsAdapter);
        // Spacing comes from the grid_spacing dimension resource.
        results.addItemDecoration(new SpacingItemDecoration(this, R.dimen.grid_spacing));

        results.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when the list cannot scroll further down, no page load
                // is running, the device is online and currentPage is still within maxPage.
                if (!recyclerView.canScrollVertically(1) && !loadingMore && DeviceUtils.isNetworkConnected(SearchActivity.this)
                        && currentPage <= maxPage)
                    searchObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<List<Wallpaper>>() {
                                @Override
                                public void onComplete() {
                                    // Releases the handle once the single emission has finished.
                                    loadMoreSubscription.dispose();
                                }

                                @Override
                                public void onNext(List<Wallpaper> wallpapers) {
                                    // Captured before addAll so the inserted range starts at the
                                    // first new item.
                                    int position = resultItems.size();
                                    resultItems.addAll(wallpapers);
                                    resultsAdapter.notifyItemRangeInserted(position, wallpapers.size());
                                    // Pages are appended with a ranged insert, while the first
                                    // page in performSearch uses a full data change notice.
                                    currentPage++;
                                    // The loading indicator becomes INVISIBLE rather than GONE, so
                                    // it keeps its space in the layout.
                                    loadMore.setVisibility(View.INVISIBLE);
                                    loadingMore = false;
                                    loadNativeAd();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    Timber.e(throwable.getLocalizedMessage());
                                    // The same page is asked for again at the next scroll.
                                    loadMore.setVisibility(View.INVISIBLE);
                                    loadingMore = false;
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    loadMoreSubscription = disposable;
                                    // Set as the load starts so further scroll events cannot start
                                    // a second request; cleared when the page arrives or fails.
                                    loadingMore = true;
                                    // The first visibility change inflates the stub; later calls
                                    // on the same field pass on to the inflated view.
                                    loadMore.setVisibility(View.VISIBLE);
                                }
                            });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the subscriptions are disposed; each step is guarded
        // because a field may still be null if no request ever started.
        if (unbinder != null) unbinder.unbind();
        if (loadMoreSubscription != null) loadMoreSubscription.dispose();
        if (searchSubscription != null) searchSubscription.dispose();
        super.onDestroy();
    }
}
