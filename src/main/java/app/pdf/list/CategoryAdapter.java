/*
 * Binds each Category to a tile with its name and an image that Picasso loads from the category's
 * image URL. A tap stores the name in a static field of MainActivity and then starts
 * DetailCategory from the adapter's context. The category screen gets no extra of its own, so the
 * static must be written before startActivity. The list is kept as given, so changes to it appear
 * only after the caller notifies the adapter.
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
import com.pelbevio.alienpdfreader.Ui.DetailCategory;
import com.pelbevio.alienpdfreader.Ui.MainActivity;
import com.squareup.picasso.Picasso;

import model.Category;

import java.util.List;

/**
 * Category tiles. A tap keeps the category's name in MainActivity.selectedCategory, which
 * DetailCategory filters by.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public final Context context;
    public final List<Category> categories;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout parameters come from the parent.
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        // Final so that the click listener captures the item bound now; a recycled holder gets a
        // fresh listener on its next bind.
        final Category category = categories.get(position);
        holder.name.setText(category.name);
        Picasso.get().load(category.image).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.selectedCategory = category.name;
                context.startActivity(new Intent(context, DetailCategory.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public CategoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgCategory);
            name = itemView.findViewById(R.id.txtCategory);
        }
    }
}
