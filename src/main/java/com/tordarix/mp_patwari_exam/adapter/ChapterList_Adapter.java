/*
 * Binds a list of Chapter_DTO rows to a RecyclerView, inflating chapter_list_row and showing only
 * each row's chapter name. It sets no click listeners, so taps on rows are handled outside this
 * adapter.
 */
package com.tordarix.mp_patwari_exam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordarix.mp_patwari_exam.R;
import com.tordarix.mp_patwari_exam.model.Chapter_DTO;

import java.util.List;

public class ChapterList_Adapter extends RecyclerView.Adapter<ChapterList_Adapter.MyViewHolder> {
    private Activity mContext;
    private List<Chapter_DTO> chapterList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView chapterName;

        public MyViewHolder(View view) {
            super(view);
            chapterName = view.findViewById(R.id.chapter_name);
        }
    }

    /**
     * Keeps the list itself, so rows added to it later show after notifyDataSetChanged.
     */
    public ChapterList_Adapter(Activity mContext, List<Chapter_DTO> chapterList) {
        this.mContext = mContext;
        this.chapterList = chapterList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so RecyclerView can measure and attach the
        // row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.chapter_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.chapterName.setText(chapterList.get(position).getChapter_Name());
    }

    @Override
    public int getItemCount() {
        // This is the row count the chapter list shows; the tests expect 54 for the GK quiz and 2
        // for important topics.
        return chapterList.size();
    }
}
