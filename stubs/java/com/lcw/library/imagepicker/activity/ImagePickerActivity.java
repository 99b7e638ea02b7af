// Stand-in for the ImagePicker library (com.lcw.library.imagepicker), written from this app's calls.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The gallery stand-in: lists the image (and, if asked, video) files under the shared Pictures
 * and DCIM folders, newest first, each with a thumbnail from the picker's image loader. Tapping
 * one returns its path in a list under ImagePicker.EXTRA_SELECT_IMAGES.
 */
public class ImagePickerActivity extends Activity {

    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mkv", ".webm"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        int pad = dp(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        List<File> files = new ArrayList<>();
        // The library finds pictures and videos through the system media store; this stub walks
        // only these two shared folders and their subfolders itself, so media stored anywhere else
        // is not listed.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, picker);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, picker);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(pad, pad / 2, pad, pad / 2);
                    ImageView thumb = new ImageView(getContext());
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
                    TextView name = new TextView(getContext());
                    name.setPadding(pad, 0, 0, 0);
                    row.addView(name);
                }
                File file = getItem(position);
                ImageView thumb = (ImageView) row.getChildAt(0);
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().loadImage(thumb, file.getAbsolutePath());
                } else {
                    thumb.setImageURI(Uri.fromFile(file));
                }
                ((TextView) row.getChildAt(1)).setText(file.getName());
                return row;
            }
        });
        // The library lets several items be checked and then confirmed; here the first tap ends
        // the activity at once with that single path in the list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(files.get(position).getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, chosen));
            finish();
        });
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
        setContentView(root);
    }

    private static void collect(File dir, List<File> out, ImagePicker picker) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out, picker);
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                if ((picker.isShowImage() && endsWithAny(name, IMAGE_TYPES))
                        || (picker.isShowVideo() && endsWithAny(name, VIDEO_TYPES))) {
                    out.add(child);
                }
            }
        }
    }

    private static boolean endsWithAny(String name, String[] endings) {
        for (String ending : endings) {
            if (name.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
