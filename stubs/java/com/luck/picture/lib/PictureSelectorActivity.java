// Small replacement for PictureSelector 2.x's picker and preview screens, which aren't served: lists the image files of the app's Pictures dir to tick, or shows one image.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * With EXTRA_PREVIEW_POSITION it shows that image of EXTRA_MEDIAS (a tap closes it). Otherwise it
 * lists the image files of the app's Pictures dir (external files dir "Pictures"), those of
 * EXTRA_MEDIAS ticked, lets the user tick up to EXTRA_MAX_SELECT_NUM and returns them as LocalMedia
 * under EXTRA_MEDIAS.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MEDIAS = "picture_selector_medias";
    static final String EXTRA_MAX_SELECT_NUM = "picture_selector_max_select_num";
    static final String EXTRA_PREVIEW_POSITION = "picture_selector_preview_position";
    static final String EXTRA_THEME = "picture_selector_theme";

    private final List<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(getIntent());
        if (getIntent().hasExtra(EXTRA_PREVIEW_POSITION)) {
            // The preview shows only the one image at that position, and a tap closes it, while
            // the library's external preview lets the user swipe through all the medias.
            ImageView imageView = new ImageView(this);
            String path = medias.get(getIntent().getIntExtra(EXTRA_PREVIEW_POSITION, 0)).getPath();
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setContentView(imageView);
            return;
        }

        // Only image files directly in the app's own external Pictures dir are offered, as a list
        // of names, while the library's picker gathers images from the whole device's media store
        // and shows them as thumbnails.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                    paths.add(file.getPath());
                }
            }
        }
        final int maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);

        listView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (LocalMedia media : medias) {
            int position = paths.indexOf(media.getPath());
            if (position >= 0) {
                listView.setItemChecked(position, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + maxSelectNum + "张图片",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> chosen = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        chosen.add(new LocalMedia(paths.get(i)));
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIAS, chosen));
                finish();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(done);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
