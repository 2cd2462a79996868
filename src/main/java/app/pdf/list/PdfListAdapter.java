/*
 * Shows each BookItem as a cover, loaded by Picasso from its image URL, plus its title. A tap
 * records which list was showing and the tapped index, then starts DeskrispiDetail. The detail
 * screen receives only an index, so it resolves the book through status. The public constructor
 * uses "1" and also publishes its list in the static pdfs. Subclasses pass their own code through
 * the protected constructor and keep their own static list.
 */
package app.pdf.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.pelbevio.alienpdfreader.Ui.DeskrispiDetail;
import com.pelbevio.alienpdfreader.Ui.MainActivity;
import com.squareup.picasso.Picasso;

import model.BookItem;

import java.util.List;

/**
 * Book covers with their titles. A tap opens DeskrispiDetail on the tapped position; the list it
 * reads is chosen by MainActivity.selectedList, "1" for the home row kept in pdfs.
 */
public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.BookHolder> {
    public static List<BookItem> pdfs;

    public final Context context;
    public final List<BookItem> items;
    public final String status;

    public PdfListAdapter(Context context, List<BookItem> items) {
        // Delegating sets context, items and status; pdfs is written only here, so subclass
        // instances leave it unchanged.
        this(context, items, "1");
        pdfs = items;
    }

    protected PdfListAdapter(Context context, List<BookItem> items, String status) {
        this.context = context;
        this.items = items;
        this.status = status;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BookHolder holder, int position) {
        BookItem book = items.get(position);
        holder.title.setText(book.title);
        Picasso.get().load(book.image).into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before the activity starts, because the detail screen picks its list
                // from this value.
                MainActivity.selectedList = status;
                Intent intent = new Intent(context, DeskrispiDetail.class);
                // The position is read when the tap happens, not taken from the bind, so it
                // indexes the list as the adapter currently lays it out.
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BookHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public BookHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.imgPdf);
            title = itemView.findViewById(R.id.txtTitle);
        }
    }
}
