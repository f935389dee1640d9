package com.brabevel.yyfilepickerlibrary.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.yyfilepickerlibrary.R;
import com.brabevel.yyfilepickerlibrary.SDK.FileTypeEnum;
import com.brabevel.yyfilepickerlibrary.core.model.EssFile;
import com.brabevel.yyfilepickerlibrary.core.util.UiUtils;
import com.brabevel.yyfilepickerlibrary.core.widget.MediaItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The picking screen started by FilePicker: lists files of the asked types (or folders) under the storage. */
public class FilePickerActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private final List<File> mFiles = new ArrayList<>();
    private final List<File> mSelected = new ArrayList<>();
    private final FileAdapter mAdapter = new FileAdapter();
    private int mMode;
    private int mMaxCount;
    private boolean mFolder;
    private List<String> mTypes;
    private File mRoot;
    private File mDir;
    private File mCaptureFile;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.getIntExtra(FilePicker.EXTRA_THEME, 0) != 0) {
            setTheme(intent.getIntExtra(FilePicker.EXTRA_THEME, 0));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_activity_file_picker);
        mMode = intent.getIntExtra(FilePicker.EXTRA_MODE, FilePicker.MODE_BROWSER);
        mMaxCount = intent.getIntExtra(FilePicker.EXTRA_MAX_COUNT, 10);
        mFolder = intent.getBooleanExtra(FilePicker.EXTRA_FOLDER, false);
        mCaptureFile = savedInstanceState == null ? null : (File) savedInstanceState.getSerializable("captureFile");
        String[] types = intent.getStringArrayExtra(FilePicker.EXTRA_FILE_TYPES);
        mTypes = types == null ? Collections.<String>emptyList() : Arrays.asList(types);
        mTitle = findViewById(R.id.pick_title);
        RecyclerView list = findViewById(R.id.pick_list);
        if (mMode == FilePicker.MODE_MEDIA) {
            list.setLayoutManager(new GridLayoutManager(this, 3));
            list.addItemDecoration(new MediaItemDecoration());
        } else {
            list.setLayoutManager(new LinearLayoutManager(this));
        }
        list.setAdapter(mAdapter);
        findViewById(R.id.pick_done).setOnClickListener(v -> done());
        if (intent.getBooleanExtra(FilePicker.EXTRA_CAPTURE, false)) {
            View capture = findViewById(R.id.pick_capture);
            capture.setVisibility(View.VISIBLE);
            capture.setOnClickListener(v -> capture());
        }
        mRoot = Environment.getExternalStorageDirectory();
        if (mMode == FilePicker.MODE_BROWSER) {
            open(mRoot);
        } else {
            scan();
        }
    }

    private boolean matches(File file) {
        String name = file.getName();
        return mTypes.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
    }

    private void open(File dir) {
        mDir = dir;
        mFiles.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!f.isHidden() && (f.isDirectory() || !mFolder && matches(f))) {
                    mFiles.add(f);
                }
            }
        }
        Collections.sort(mFiles, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        refresh();
    }

    private void scan() {
        mTitle.setText(R.string.pick_scanning);
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            walk(mRoot, found);
            runOnUiThread(() -> {
                mFiles.addAll(found);
                refresh();
            });
        }).start();
    }

    private void walk(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isHidden()) {
                    continue;
                }
                if (f.isDirectory()) {
                    walk(f, found);
                } else if (matches(f)) {
                    found.add(f);
                }
            }
        }
    }

    private void refresh() {
        String title = mDir == null ? "" : mDir.getPath() + "  ";
        mTitle.setText(mFolder ? title : title + getString(R.string.pick_count, mSelected.size(), mMaxCount));
        mAdapter.notifyDataSetChanged();
    }

    private void onItemClick(File file) {
        if (file.isDirectory()) {
            open(file);
            return;
        }
        if (!mSelected.remove(file)) {
            mSelected.add(file);
            if (mSelected.size() > mMaxCount) {
                mSelected.remove(0);
            }
        }
        refresh();
    }

    private void done() {
        Intent data = new Intent();
        if (mFolder) {
            data.putExtra(FilePicker.EXTRA_FOLDER_SELECT, mDir.getAbsolutePath());
        } else {
            ArrayList<EssFile> files = new ArrayList<>();
            for (File f : mSelected) {
                files.add(new EssFile(f.getAbsolutePath()));
            }
            data.putParcelableArrayListExtra(FilePicker.EXTRA_RESULT_SELECTION, files);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void capture() {
        mCaptureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCaptureFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE);
    }

    /** The camera may outlive this screen (rotation, process death): keep where it writes the picture. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("captureFile", mCaptureFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            mSelected.clear();
            mSelected.add(mCaptureFile);
            done();
        }
    }

    @Override
    public void onBackPressed() {
        if (mMode == FilePicker.MODE_BROWSER && !mDir.equals(mRoot)) {
            open(mDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private static Bitmap thumbnail(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / 256);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static int iconOf(File file) {
        String name = file.getName();
        String end = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        for (FileTypeEnum type : FileTypeEnum.values()) {
            if (type.getEndName().equals(end)) {
                return type.getImg();
            }
        }
        return R.mipmap.txt;
    }

    private class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        @Override
        public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileHolder(getLayoutInflater().inflate(R.layout.pick_item_file, parent, false));
        }

        @Override
        public void onBindViewHolder(FileHolder holder, int position) {
            File file = mFiles.get(position);
            holder.name.setText(file.getName());
            if (mMode == FilePicker.MODE_MEDIA) {
                holder.name.setVisibility(View.GONE);
                holder.icon.getLayoutParams().width = holder.icon.getLayoutParams().height = UiUtils.dpToPx(FilePickerActivity.this, 96);
                holder.icon.setImageBitmap(thumbnail(file));
            } else {
                holder.icon.setImageResource(file.isDirectory() ? R.mipmap.pick_folder : iconOf(file));
            }
            holder.itemView.setBackgroundColor(mSelected.contains(file) ? getResources().getColor(R.color.pick_selected) : Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> onItemClick(file));
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }

    private static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        FileHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.pick_item_icon);
            name = itemView.findViewById(R.id.pick_item_name);
        }
    }
}
