/*
 * Shows each open browser tab, kept as a web view in a shared list, as a row with its page title
 * and favicon. Taps on a row or on its close icon become changes to the active tab index, a static
 * field on BR_MainActivity. Choosing a row sets that index and broadcasts a "tabChoosed" intent
 * with Key 1 and the position. Closing a row removes its web view from the list and broadcasts Key
 * 2 only when no tab is left. The context used for colors and broadcasts is saved in
 * onCreateViewHolder, so binding and the click handlers depend on a view holder having been
 * created first.
 */
package com.obnoria.videodwnld.Apdapterzz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Webview.MyWebView;

import java.util.ArrayList;

public class BR_ChooseTabAdapter extends RecyclerView.Adapter<BR_ChooseTabAdapter.MyViewHolder> {

    /**
     * Holds the caller's list itself rather than a copy, so removals in deleteAndNotify also
     * shrink the list seen by whoever passed it in.
     */
    private ArrayList<MyWebView> webViewArrayList;
    private Context context;

    public BR_ChooseTabAdapter(ArrayList<MyWebView> webViewArrayList) {
        this.webViewArrayList = webViewArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for the ContextCompat color lookups during binding and for sendBroadcast in the
        // click handlers.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_tabs_chooser_list_item, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        final WebView webView = webViewArrayList.get(position);

         if(position == BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER){
             myViewHolder.tabBar.setBackgroundResource(R.drawable.border_data);

             myViewHolder.closeTabImageButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
         }else{
             myViewHolder.tabBar.setBackgroundResource(R.drawable.border_data);
             myViewHolder.closeTabImageButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
         }

         // A null or empty title falls back to the "New Tab" label.
         String text = webView.getTitle();
         if(text != null && !TextUtils.isEmpty(text)){
             myViewHolder.titleTextView.setText(text);
         }else{
             myViewHolder.titleTextView.setText("New Tab");
         }
         // The default favicon is used when the page has no icon or when its title is
         // "about:blank". Only otherwise is the page's own bitmap shown.
         Bitmap icon = webView.getFavicon();
         if(icon == null){
             myViewHolder.faviconImageView.setImageResource(R.drawable.ic_new_tab_default_favicon);
         }else if("about:blank".equals(text)){
             myViewHolder.faviconImageView.setImageResource(R.drawable.ic_new_tab_default_favicon);
         }else{
             myViewHolder.faviconImageView.setImageBitmap(icon);
         }


         // The listeners keep the position from this bind. The range refresh after a removal
         // rebinds later rows so their handlers see the shifted indices.
         myViewHolder.mainContainerLineaLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 changeAndNotify(v, position);
             }
         });
         myViewHolder.closeTabImageButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 deleteAndNotify(position);
             }
         });

         // Detaches the web view from any view group it is in, because an Android view can have
         // only one parent at a time.
         if(webView.getParent() != null){
             ((ViewGroup)webView.getParent()).removeView(webView);
         }
    }

    public void changeAndNotify(View v, int position){
        Intent intentUpdateUI = new Intent("tabChoosed");
        intentUpdateUI.putExtra("Key",1);
        intentUpdateUI.putExtra("position", position);
        // The active index is set before the broadcast goes out, so a receiver that reads
        // ACTIVE_WEB_VIEW_NUMBER sees the chosen tab.
        BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = position;
        context.sendBroadcast(intentUpdateUI);
    }

    /**
     * The active index first becomes the removed position, then moves to the last tab still open.
     * For example, closing index 0 of three tabs leaves two and sets the index to 1. If the list
     * empties, the index keeps the removed position and the Key 2 broadcast is sent instead.
     */
    public void deleteAndNotify(int position){
        BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = position;
        webViewArrayList.remove(position);
        if(webViewArrayList.size() == 0){
            Intent intentUpdateUI = new Intent("tabChoosed");
            intentUpdateUI.putExtra("Key", 2);
            context.sendBroadcast(intentUpdateUI);
        }else{
            BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = webViewArrayList.size() - 1;
        }

        // Rows from the removed index to the end are rebound so their click handlers pick up the
        // new positions.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, webViewArrayList.size());
    }

    @Override
    public int getItemCount() {
        return webViewArrayList.size();
    }

    /**
     * Looks up the row's title, container, close icon, tab bar and favicon views once for each
     * inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;
        LinearLayout mainContainerLineaLayout;
        ImageView closeTabImageButton;
        LinearLayout tabBar;
        ImageView faviconImageView;

        MyViewHolder(View view) {
            super(view);

            titleTextView = (TextView) view.findViewById(R.id.et_tabs_chooser_item_title);
            mainContainerLineaLayout = (LinearLayout) view.findViewById(R.id.tabs_chooser_list_item_container);
            closeTabImageButton = (ImageView) view.findViewById(R.id.ib_tabs_chooser_close_tab);
            tabBar = view.findViewById(R.id.ll_tab_bar);
            faviconImageView = view.findViewById(R.id.iv_tabs_chooser_item_favicon);
        }
    }
}
