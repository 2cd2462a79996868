package ui.fragments;

import app.pdf.list.OfflinePdfAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * This fragment shows a list of the files stored on local storage.
 */
public class PdfDownloadFragment extends Fragment {
  /**
   * List view for files stored on local storage.
   */
  public RecyclerView recyclerView;
  /**
   * All files collected from local storage.
   */
  public static ArrayList<File> pdfFiles = new ArrayList<>();

  /**
   * Recursively collects the files under the specified directory, skipping files whose name
   * has already been collected.
   *
   * @param dir Directory to scan.
   */
  public static void collectPdfFiles(File dir) {
    boolean space;
    String filename;
    // Files of any type are collected, and the name check spans every folder. Of two same-named
    // files in different directories, only the first one found is kept.
    File listFile[] = dir.listFiles();
    int i, j;

    // listFiles gives null for an unreadable path or one that is not a directory, and such paths
    // add nothing. Empty folders also add nothing.
    if (listFile != null && listFile.length > 0) {
      for (i = 0; i < listFile.length; i++) {
        if (listFile[i].isDirectory()) {
          collectPdfFiles(listFile[i]);
        } else {
          space = false;
          // Each file is compared against every file collected so far, so the cost grows with the
          // square of the count.
          for (j = 0; j < pdfFiles.size(); j++) {
            filename = pdfFiles.get(j).getName();
            if (filename.equals(listFile[i].getName())) {
              space = true;
            }
          }
          if (!space) {
            pdfFiles.add(listFile[i]);
          }
        }
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_download_pdf, container, false);
    recyclerView = v.findViewById(R.id.lv_pdf);

    recyclerView.setHasFixedSize(true);
    Context context = getContext();
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
    recyclerView.setLayoutManager(gridLayoutManager);

    // pdfFiles is static and never cleared, so every new view rescans, keeps the earlier entries
    // and skips names already present.
    collectPdfFiles(MainActivity.storageDirectory);
    Context context1 = getContext();
    OfflinePdfAdapter adapter = new OfflinePdfAdapter(context1, pdfFiles);
    recyclerView.setAdapter(adapter);
    return v;
  }
}
