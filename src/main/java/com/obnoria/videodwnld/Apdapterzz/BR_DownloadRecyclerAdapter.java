/*
 * Binds a list of BR_DownloadFileData entries to rows that show each file's name and its size
 * text. Rows are inflated from the download list-item layout, and their views are looked up once
 * per row by the holder.
 */
package com.obnoria.videodwnld.Apdapterzz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Model.BR_DownloadFileData;

import java.util.ArrayList;

public class BR_DownloadRecyclerAdapter extends RecyclerView.Adapter<BR_DownloadRecyclerAdapter.MyRecyclerViewHolder> {

    /**
     * Stored as given, so the rows follow whatever changes the caller makes to this list, once the
     * caller notifies the adapter.
     */
    private ArrayList<BR_DownloadFileData> downloadFileDataArrayList;

    public BR_DownloadRecyclerAdapter(ArrayList<BR_DownloadFileData> downloadFileDataArrayList) {
        this.downloadFileDataArrayList = downloadFileDataArrayList;
    }

    @NonNull
    @Override
    public MyRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_download_recyclerview_list_item, parent, false);

        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewHolder myRecyclerViewHolder, int position) {
        BR_DownloadFileData downloadFileData = downloadFileDataArrayList.get(position);

        // The filename is converted with toString(), so each entry needs a non-null filename.
        myRecyclerViewHolder.fileNameTextView.setText(downloadFileData.getFilename().toString());
        myRecyclerViewHolder.fileSizePercentageTextView.setText(downloadFileData.getFileSize());
    }

    @Override
    public int getItemCount() {
        return downloadFileDataArrayList.size();
    }

    /**
     * Finds the name, size, cancel-button and container views by id when the row is created.
     * Binding later only sets text on the two text views.
     */
    public  class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameTextView, fileSizePercentageTextView;
        public ImageView downloadCancelImageButton;
        public LinearLayout containerLayout;

        public MyRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            fileNameTextView = (TextView) itemView.findViewById(R.id.list_item_tv_download_file_name);
            fileSizePercentageTextView = (TextView) itemView.findViewById(R.id.list_item_tv_download_file_percentage);
            downloadCancelImageButton = (ImageView) itemView.findViewById(R.id.list_item_image_button_cross);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.ll_download_item);
        }
    }
}
