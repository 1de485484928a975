// Stands in for MultiType-FilePicker's (com.vincent.filepicker) file picking screen; not served by any registry.
package com.vincent.filepicker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files on the device's storage whose suffix is one of the extra "Suffix" (case and a
 * leading dot do not matter); the user checks up to "MaxNumber" of them and "确定" returns them as
 * ArrayList&lt;NormalFile&gt; under "ResultPickFILE". The list is flat ("isNeedFolderList" is not
 * used).
 */
public class NormalFilePickActivity extends FragmentActivity {

    public static final String SUFFIX = "Suffix";
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
    private static final int MAX_DEPTH = 6;

    private final List<File> files = new ArrayList<>();
    private final ArrayList<NormalFile> selected = new ArrayList<>();
    private int maxNumber;
    private TextView doneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra(MAX_NUMBER, 9);
        String[] suffixes = getIntent().getStringArrayExtra(SUFFIX);
        collect(Environment.getExternalStorageDirectory(), normalise(suffixes), 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneView = new TextView(this);
        doneView.setText("确定");
        doneView.setPadding(30, 30, 30, 30);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putParcelableArrayListExtra(RESULT_PICK_FILE, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(doneView);
        final ListView list = new ListView(this);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(files.get(position), view);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private static List<String> normalise(String[] suffixes) {
        List<String> result = new ArrayList<>();
        if (suffixes != null) {
            for (String suffix : suffixes) {
                String s = suffix.toLowerCase(Locale.ROOT);
                result.add(s.startsWith(".") ? s.substring(1) : s);
            }
        }
        return result;
    }

    private void collect(File dir, List<String> suffixes, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collect(child, suffixes, depth + 1);
                }
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                int dot = name.lastIndexOf('.');
                if (suffixes.isEmpty() || (dot >= 0 && suffixes.contains(name.substring(dot + 1)))) {
                    files.add(child);
                }
            }
        }
    }

    private void toggle(File file, View row) {
        for (NormalFile picked : selected) {
            if (picked.getPath().equals(file.getAbsolutePath())) {
                selected.remove(picked);
                row.setBackgroundColor(Color.TRANSPARENT);
                doneView.setText("确定");
                return;
            }
        }
        if (selected.size() >= maxNumber) {
            return;
        }
        NormalFile normalFile = new NormalFile();
        normalFile.setPath(file.getAbsolutePath());
        normalFile.setName(file.getName());
        normalFile.setSize(file.length());
        selected.add(normalFile);
        row.setBackgroundColor(Color.LTGRAY);
        doneView.setText("确定(" + selected.size() + "/" + maxNumber + ")");
    }
}
