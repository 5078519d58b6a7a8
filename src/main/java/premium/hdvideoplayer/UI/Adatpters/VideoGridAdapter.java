/*
 * Shows a folder's videos as grid cards in a RecyclerView and routes taps either to playback or to
 * a multi-select mode. Binding reads display preferences per row to decide whether the thumbnail,
 * length, extension, resolution and size are shown, and highlights the row whose title matches the
 * value stored for its bucket name. Selection state lives in a SparseBooleanArray keyed by adapter
 * position, and selectView keeps multi_select_flag in step with it. Playback goes through startAct
 * and showAdmobInterstitial: if an interstitial is loaded, VideoPlayActivity starts only when the
 * ad is closed, using the position and bundle saved in fields. Otherwise it starts at once. The
 * popup menu offers play, details, delete and share; delete also removes the MediaStore row and
 * writes the shortened list back into WdConstant.groups.
 */
package premium.hdvideoplayer.UI.Adatpters;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.Random;

import premium.hdvideoplayer.AppController;
import premium.hdvideoplayer.Extra.ConnectionDetector;
import premium.hdvideoplayer.Extra.Filename;
import premium.hdvideoplayer.Extra.WdConstant;
import premium.hdvideoplayer.Extra.preferencesHalper;
import premium.hdvideoplayer.Model.VideoDetails;
import premium.hdvideoplayer.R;
import premium.hdvideoplayer.UI.Activityes.VideoListActivity;
import premium.hdvideoplayer.UI.Activityes.VideoPlayActivity;
import premium.hdvideoplayer.Utils.FloatingService;
import premium.hdvideoplayer.widgets.CustomTextView;

public class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for preferences, colors, Glide, services and dialogs; the VideoListActivity in
     * activity is used separately to start playback for a result and to own the dialogs.
     */
    private final Context mContext;
    /**
     * Shared list of videos for this folder; deleteVideo removes entries from it in place, and
     * RefreshData stores the same list back into the group entry.
     */
    private final ArrayList<VideoDetails> videoListData;
    /**
     * Holds only positions that are currently selected, because selectView deletes a key instead
     * of storing false, so size() is the selection count.
     */
    private SparseBooleanArray mSelectedItemsIds;
    int grpos;
    int group_pos = 0;
    ConnectionDetector cd;
    /**
     * Computed once in the constructor from ConnectionDetector and not refreshed afterwards.
     */
    Boolean isInternetPresent = false;
    /**
     * position, gr_pos and bundle are written by startAct so that the AdListener's onAdClosed can
     * later build the playback intent for the tapped row.
     */
    private int position;
    /**
     * While true, a tap on a card toggles its selection instead of starting playback; selectView
     * sets it to whether anything remains selected.
     */
    public boolean multi_select_flag = false;
    /**
     * Replaced each time onCreateViewHolder builds a row holder, so it always refers to the most
     * recently created and requested ad.
     */
    InterstitialAd mInterstitialAdMob;
    VideoListActivity activity;
    private int gr_pos;
    private Bundle bundle;

    /**
     * group_pos is the index into WdConstant.groups that RefreshData writes back to and that is
     * sent to the player as the "group" extra.
     */
    public VideoGridAdapter(VideoListActivity activity, Context context, ArrayList<VideoDetails> filesData, int group_pos) {
        mContext = context;
        this.group_pos = group_pos;
        videoListData = filesData;
        this.activity = activity;
        Log.e("TAG", "VideoGridAdapter: " + filesData.size());

        mSelectedItemsIds = new SparseBooleanArray();
        // Stable ids are declared here, and getItemId returns the position itself, so an item's id
        // changes when a row above it is deleted.
        setHasStableIds(true);
        cd = new ConnectionDetector(context);
        isInternetPresent = cd.isConnectingToInternet();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        Log.d("TAG", "onCreateViewHolder: " + viewType);
        switch (viewType) {
            case 1:
                // Each new row holder creates a fresh interstitial and starts loading it, so by
                // the time a card is tapped, the ad used is the one from the last holder created.
                mInterstitialAdMob = createAdmobFullAd();
                loadAdmobAd();
                viewHolder = new DataViewHolder(layoutInflater.inflate(R.layout.row_video_item, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final VideoDetails data = videoListData.get(position);
                final DataViewHolder Dataholder = (DataViewHolder) holder;
                // A thumbnail preference of 0 loads a frame from the file path with Glide; any
                // other value hides the thumbnail and leaves only the default image.
                if (preferencesHalper.getThumbnail(mContext, WdConstant.THUMBNAIL) == 0) {
                    Dataholder.thumbnail.setVisibility(View.VISIBLE);
                    Dataholder.default_image.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(mContext).load(Uri.fromFile(new File(data.path)))
                                .error(R.color.black)
                                .listener(new RequestListener<Uri, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        Dataholder.default_image.setVisibility(View.GONE);
                                        Dataholder.thumbnail.setVisibility(View.VISIBLE);
                                        return false;

                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        Dataholder.default_image.setVisibility(View.GONE);
                                        Dataholder.thumbnail.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                })
                                .crossFade()
                                .into(Dataholder.thumbnail);
                    } catch (Exception e) {

                    }

                } else {
                    Dataholder.thumbnail.setVisibility(View.GONE);
                    Dataholder.default_image.setVisibility(View.VISIBLE);
                }
                // The length label is shown only when the preference equals 1, formatted by
                // getDuration, e.g. 125000 ms becomes "02:05".
                if (preferencesHalper.getLength(mContext, WdConstant.LENGTH) == 1) {
                    Dataholder.duration.setVisibility(View.VISIBLE);
                    Dataholder.duration.setText(getDuration(videoListData.get(position).duration));
                } else {
                    Dataholder.duration.setVisibility(View.GONE);
                }
                // A value of 2 keeps the extension and only strips a leading dot. replaceFirst
                // takes a regex whose "." matches the first character, and that character is the
                // dot here, so ".clip.mp4" becomes "clip.mp4".
                if (preferencesHalper.getFileExtension(mContext, WdConstant.FILE_EXTENSION) == 2) {
                    String name = videoListData.get(position).title;
                    if (name.startsWith("."))
                        name = name.replaceFirst(".", "");

                    Dataholder.video_name.setText(name);
                } else {
                    // Other values cut at the last dot, e.g. "movie.final.mp4" becomes
                    // "movie.final"; a name without a dot is shown unchanged.
                    String name = videoListData.get(position).title;
                    if (name.contains("."))
                        name = name.substring(0, name.lastIndexOf("."));
                    Dataholder.video_name.setText(name);
                }
                // Resolution appears only for preference value 3, as width "x" height, e.g.
                // "1920x1080".
                if (preferencesHalper.getResolution(mContext, WdConstant.RESOLUTION) == 3) {
                    Dataholder.resolution.setVisibility(View.VISIBLE);
                    Dataholder.resolution.setText(videoListData.get(position).width + "x" + videoListData.get(position).height);
                } else {
                    Dataholder.resolution.setVisibility(View.GONE);
                }
                try {
                    Dataholder.date.setText(videoListData.get(position).date);
                } catch (Exception ex) {

                }
                // Size appears only for preference value 5; the stored size string must parse as a
                // long or parseLong throws.
                if (preferencesHalper.getSize(mContext, WdConstant.SIZE) == 5) {
                    Dataholder.size.setVisibility(View.VISIBLE);
                    Dataholder.size.setText(humanReadableByteCount(Long.parseLong(videoListData.get(position).size)));
                } else {
                    Dataholder.size.setVisibility(View.GONE);

                }
                Dataholder.date.setText(videoListData.get(position).date);
                if (preferencesHalper.getSize(mContext, WdConstant.SIZE) == 5) {
                    Dataholder.size.setVisibility(View.VISIBLE);
                    Dataholder.size.setText(humanReadableByteCount(Long.parseLong(videoListData.get(position).size)));
                } else {
                    Dataholder.size.setVisibility(View.GONE);

                }
                // A row is drawn in the accent color when the value stored under its bucket name
                // equals its title; otherwise the normal text colors are restored, which matters
                // because holders are recycled.
                if (preferencesHalper.getSettings(mContext, videoListData.get(position).bucket_name).equals(videoListData.get(position).title)) {
                    Dataholder.duration.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    Dataholder.video_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    Dataholder.size.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    Dataholder.date.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                    Dataholder.resolution.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                } else {
                    Dataholder.duration.setTextColor(ContextCompat.getColor(mContext, R.color.text_color2));
                    Dataholder.video_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color1));
                    Dataholder.size.setTextColor(ContextCompat.getColor(mContext, R.color.text_color2));
                    Dataholder.date.setTextColor(ContextCompat.getColor(mContext, R.color.text_color2));
                    Dataholder.resolution.setTextColor(ContextCompat.getColor(mContext, R.color.text_color2));
                }
                Dataholder.mainlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In multi-select mode a tap only toggles the row; otherwise the floating
                        // player service is stopped and VideoPlayActivity's static player state is
                        // cleared before the whole list is passed on for playback.
                        if (multi_select_flag) {
                            toggleSelection(position);


                        } else {
                            VideoPlayActivity.isFromService = false;
                            VideoPlayActivity.mediaPlayer1 = null;
                            mContext.stopService(new Intent(mContext, FloatingService.class));
                            multi_select_flag = false;
                            Log.d("TAG", "onClick: " + position + " >> " + videoListData.get(position).getViewType());
                            Bundle args = new Bundle();
                            args.putSerializable("Data", videoListData);
                            startAct(position,group_pos,args);
                        }
                    }
                });
                // A long press toggles selection even outside multi-select mode; selectView then
                // turns the mode on, which is how multi-select starts.
                Dataholder.mainlayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        toggleSelection(position);
                        return true;
                    }
                });
                // SparseBooleanArray.get gives false for a position that is not selected, so
                // checked is never null.
                Boolean checked = mSelectedItemsIds.get(position);
                if (checked != null) {
                    if (checked) {
                        Dataholder.selection_bg.setVisibility(View.VISIBLE);
                    } else {
                        Dataholder.selection_bg.setVisibility(View.GONE);
                    }
                }
                // The more icon opens the per-item popup for the position this holder was last
                // bound to.
                Dataholder.iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpenPopup(view, position);
                    }
                });

        }
    }

    /**
     * The arguments are saved in fields first because, when the ad is shown, launching is deferred
     * to onAdClosed, which has no access to these parameters.
     */
    public void startAct(int position,int group_pos,Bundle bundle){
        this.position=position;
        this.gr_pos=group_pos;
        this.bundle=bundle;
        showAdmobInterstitial(position,group_pos,bundle);
    }
    private InterstitialAd createAdmobFullAd() {
        final InterstitialAd interstitialAdMob = new InterstitialAd(mContext);
        interstitialAdMob.setAdUnitId(mContext.getString(R.string.interstitial_full_screen));
        interstitialAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            // Runs after a shown interstitial is dismissed and starts the player with the saved
            // position, the constructor's group_pos and the saved bundle; the result returns to
            // the activity with request code 200.
            @Override
            public void onAdClosed() {
                Intent in=new Intent(mContext, VideoPlayActivity.class);
                in.putExtra("position", position);
                in.putExtra("group", String.valueOf(group_pos));
                in.putExtra("type", "folder");
                in.putExtras(bundle);
                activity.startActivityForResult(in, 200);
            }
        });
        return interstitialAdMob;
    }

    /**
     * Starts loading immediately after creation; showAdmobInterstitial only shows it if isLoaded()
     * is true by the time of the tap.
     */
    private void loadAdmobAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdMob.loadAd(adRequest);
    }
    private void showAdmobInterstitial(int position,int group_pos,Bundle bundle) {
        // If no ad is ready, the player is started directly with the same extras that onAdClosed
        // would have used, so playback does not depend on the ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        } else {

            Intent in=new Intent(mContext, VideoPlayActivity.class);
            in.putExtra("position", position);
            in.putExtra("group", String.valueOf(this.group_pos));
            in.putExtra("type", "folder");
            in.putExtras(bundle);
            activity.startActivityForResult(in, 200);
        }
    }

    public void toggleSelection(int position) {
        // For an unselected position, get returns false, so the toggle selects it; for a selected
        // one, it deselects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Walks every index of the current list and collects the items whose position is marked, so
     * the result keeps list order.
     */
    public ArrayList<VideoDetails> getCheckedItems() {
        ArrayList<VideoDetails> mTempArry = new ArrayList<VideoDetails>();
        for (int i = 0; i < videoListData.size(); i++) {
            if (mSelectedItemsIds.get(i)) {
                mTempArry.add(videoListData.get(i));
            }
        }
        return mTempArry;
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    /**
     * Swapping in a new empty array, instead of clearing it, also replaces the object previously
     * returned by getSelectedIds.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
        multi_select_flag = false;
    }

    public void OpenPopup(View v, final int pos) {
        PopupMenu popup = new PopupMenu(mContext, v);
        popup.getMenuInflater().inflate(R.menu.poupup_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Play starts the player directly without the interstitial path; Share builds a
                // content URI from the MediaStore id rather than the file path and grants read
                // permission to the receiving app.
                switch (item.getItemId()) {
                    case R.id.action_play:
                        VideoPlayActivity.isFromService = false;
                        VideoPlayActivity.mediaPlayer1 = null;
                        mContext.stopService(new Intent(mContext, FloatingService.class));
                        Bundle args = new Bundle();
                        args.putSerializable("Data", videoListData);
                        activity.startActivityForResult(new Intent(mContext, VideoPlayActivity.class).putExtra("position", pos).putExtra("group", String.valueOf(group_pos)).putExtra("type", "folder").putExtras(args), 200);
                        return true;
                    case R.id.action_details:
                        FileDetailsDialog(pos);
                        return true;
                    case R.id.action_delete:

                        deleteVideo(pos);
                        return true;

                    case R.id.action_share:
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        Uri videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoListData.get(pos).id);
                        sharingIntent.setType("video/*");
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                        mContext.startActivity(Intent.createChooser(sharingIntent, "Share video using"));
                        return true;
                }
                return false;
            }
        });

        popup.show();

    }

    public void deleteVideo(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);

        // set title
        alertDialogBuilder.setTitle("Delete");

        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure you want to delete this video?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // The row is removed from the list and the group even if the file is missing
                    // or the MediaStore delete throws; only the MediaStore call is guarded by the
                    // exists/isFile check.
                    public void onClick(DialogInterface dialog, int id) {
                        final ArrayList<VideoDetails> tempdata = new ArrayList<>();
                        tempdata.addAll(videoListData);
                        try {
                            File mOutPutFile = new File(tempdata.get(pos).path);
                            if (mOutPutFile.exists() && mOutPutFile.isFile()) {
                                deleteVideoFromMediaStore(tempdata.get(pos).path);
                            }
                        } catch (Exception e) {
                        }
                        videoListData.remove(pos);
                        RefreshData();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }


    public void deleteVideoFromMediaStore(String videoPath) {
        File onDeleteFile = new File(videoPath);
        deleteFiles(onDeleteFile);

    }

    public void deleteFiles(File file) {

        String canonicalPath;
        // Uses the application-wide ContentResolver from AppController, so it does not depend on
        // this adapter's context.
        ContentResolver contentResolver = AppController.getInstance().getApplicationContext().getContentResolver();
        try {
            // The canonical path resolves links and relative parts to match how MediaStore may
            // have stored the DATA column; if resolving throws, the absolute path is used instead.
            canonicalPath = file.getCanonicalPath();

        } catch (Exception e) {
            canonicalPath = file.getAbsolutePath();
        }
        // Deletes rows from the external Files table whose DATA column equals the path; ok is the
        // number of rows removed.
        Uri mediaContentUri = MediaStore.Files.getContentUri("external");
        int ok = contentResolver.delete(mediaContentUri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});

        // retry with the absolute path when it differs from the canonical one
        if (ok == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
            contentResolver.delete(mediaContentUri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
        }
    }

    /**
     * Stores the edited list back in the shared group so other screens reading WdConstant.groups
     * see the deletion, then redraws all rows.
     */
    private void RefreshData() {
        WdConstant.groups.get(group_pos).setPathlist(videoListData);
        notifyDataSetChanged();
    }

    /**
     * Builds the details dialog from the list entry and the file on disk; e.g. path
     * "/sdcard/Movies/clip.mp4" gives format ".mp4" and location "/sdcard/Movies".
     */
    public void FileDetailsDialog(int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);

        // set title
        alertDialogBuilder.setTitle("Details");
        final LayoutInflater inflater = activity.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_file_details, null);
        alertDialogBuilder.setView(dialogView);
        File ff = new File(videoListData.get(pos).path);
        CustomTextView tv_name = (CustomTextView) dialogView.findViewById(R.id.tv_name);
        CustomTextView tv_location = (CustomTextView) dialogView.findViewById(R.id.tv_location);
        CustomTextView tv_size = (CustomTextView) dialogView.findViewById(R.id.tv_size);
        CustomTextView tv_format = (CustomTextView) dialogView.findViewById(R.id.tv_format);
        CustomTextView tv_duration = (CustomTextView) dialogView.findViewById(R.id.tv_duration);
        CustomTextView tv_resolution = (CustomTextView) dialogView.findViewById(R.id.tv_resolution);
        CustomTextView tv_date_modified = (CustomTextView) dialogView.findViewById(R.id.tv_date_modified);
        // The modified date comes from the file system, not from the list's date field, and
        // lastModified() is 0 for a missing file.
        Date lastModDate = new Date(ff.lastModified());
        Log.e("TAG", "File last modified @ : " + lastModDate.toString());
        String someFilepath = videoListData.get(pos).path;
        String extension = someFilepath.substring(someFilepath.lastIndexOf("."));
        Filename fullpath = new Filename(someFilepath, '/', '.');
        tv_name.setText(fullpath.filename());
        tv_location.setText(ff.getParent());
        tv_size.setText(humanReadableByteCount(Long.parseLong(videoListData.get(pos).size)));
        tv_format.setText(extension);
        tv_duration.setText(getDuration(videoListData.get(pos).duration));
        tv_resolution.setText(videoListData.get(pos).width + "x" + videoListData.get(pos).height);
        tv_date_modified.setText(lastModDate.toString());

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * notifyDataSetChanged redraws every row's selection background; after this, multi_select_flag
     * is true exactly when at least one position is still selected, e.g. deselecting the only
     * selected row turns the mode off.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
        if (!multi_select_flag)
            multi_select_flag = true;
        if (getSelectedCount() <= 0)
            multi_select_flag = false;
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Splits whole seconds into h/m/s; e.g. 3725000 ms gives 3725 s, which becomes "1:02:05",
     * while 125000 ms gives "02:05". Leftover milliseconds are dropped.
     */
    public static String getDuration(int milliseconds) {
        int duration = milliseconds / 1000;

        int sec = duration % 60;
        int min = (duration / 60) % 60;
        int hour = duration / 3600;

        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mFormatBuilder.setLength(0);

        String stringDuration = "";
        // Hours are added only when nonzero; a negative input such as -1500 ms gives sec == -1 and
        // returns an empty string.
        if (hour > 0) {
            stringDuration = mFormatter.format("%d:%02d:%02d", hour, min, sec).toString();
        } else if (sec == -1) {
            stringDuration = mFormatter.format("").toString();
        } else {
            stringDuration = mFormatter.format("%02d:%02d", min, sec).toString();
        }
        return stringDuration;
    }

    /**
     * Pads to two characters, so 7 becomes "07" and 12 stays "12".
     */
    public String DigitPad(long myNumber) {
        String mNumber = String.valueOf(myNumber);
        if (mNumber.length() < 2) {
            mNumber = "0" + mNumber;
        }
        return mNumber;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return (null != videoListData ? videoListData.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // The view type comes from each VideoDetails entry; only type 1 is built and bound by this
        // adapter.
        return videoListData.get(position).getViewType();
    }
    private String getViewType(int pos){
        return "item";
    }
    /**
     * Picks the largest unit whose value is strictly above 1, using one decimal. For example, 1536
     * bytes gives "1.5 KB", while exactly 1024 bytes gives "1024.0 B" because k equals 1 and is
     * not above it.
     */
    public String humanReadableByteCount(long bytes) {
        double b = bytes;
        double k = bytes / 1024.0;
        double m = ((bytes / 1024.0) / 1024.0);
        double g = (((bytes / 1024.0) / 1024.0) / 1024.0);
        double t = ((((bytes / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        DecimalFormat dec = new DecimalFormat("0.0");

        return t > 1 ? dec.format(t).concat(" TB")
                : g > 1 ? dec.format(g).concat(" GB")
                : m > 1 ? dec.format(m).concat(" MB")
                : k > 1 ? dec.format(k).concat(" KB")
                : dec.format(b).concat(" B");

    }

    public static class ViewHolderAdMob extends RecyclerView.ViewHolder {

        Random random = new Random();
        public ViewHolderAdMob(View view, Context mContext){
            super(view);

        }
    }
    /**
     * Looks up all of a card's child views once, when the holder is created, so binding can set
     * them without searching the layout again.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        private final RelativeLayout selection_bg;
        private final CardView mainlayout;
        ImageView iv_more;
        ImageView default_image;
        CustomTextView duration;
        CustomTextView video_name;
        CustomTextView size;
        CustomTextView date;
        CustomTextView resolution;

        public DataViewHolder(View itemLayoutView) {
            super(itemLayoutView);


            duration = (CustomTextView) itemLayoutView.findViewById(R.id._time);
            selection_bg = (RelativeLayout) itemLayoutView.findViewById(R.id.selection_bg);
            mainlayout = (CardView) itemLayoutView.findViewById(R.id.mainlayout);
            thumbnail = (ImageView) itemLayoutView.findViewById(R.id.video_img);
            iv_more = (ImageView) itemLayoutView.findViewById(R.id.iv_more);
            default_image = (ImageView) itemLayoutView.findViewById(R.id.default_img);
            video_name = (CustomTextView) itemLayoutView.findViewById(R.id.video_name);
            size = (CustomTextView) itemLayoutView.findViewById(R.id.size);
            date = (CustomTextView) itemLayoutView.findViewById(R.id.date);
            resolution = (CustomTextView) itemLayoutView.findViewById(R.id.resolution);
        }
    }

}
