/*
 * Lists files by their file name and opens the offline reader when one is tapped. The list sits in
 * a static field and only the tapped position travels in the Intent, so the reader and this
 * adapter must see the same list. Each new adapter replaces that list for every reader.
 */
package app.pdf.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.pelbevio.alienpdfreader.Ui.DetailPdfOfllineActivity;

import java.io.File;
import java.util.List;

/**
 * The downloaded files by name. A tap opens DetailPdfOfllineActivity, which reads files at the
 * "position" extra.
 */
public class OfflinePdfAdapter extends RecyclerView.Adapter<OfflinePdfAdapter.FileHolder> {
    public static List<File> files;

    public final Context context;

    public OfflinePdfAdapter(Context context, List<File> files) {
        this.context = context;
        OfflinePdfAdapter.files = files;
    }

    @NonNull
    @Override
    public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FileHolder holder, int position) {
        // getName drops the folder; the full File stays in the list, where the reader finds it by
        // position.
        holder.name.setText(files.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailPdfOfllineActivity.class);
                // The position is read when the tap happens rather than taken from the bind, so it
                // matches the current layout even if rows have moved since binding.
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FileHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtFile);
        }
    }
}
