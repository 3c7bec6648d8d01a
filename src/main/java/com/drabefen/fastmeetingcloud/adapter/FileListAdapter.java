/*
 * Builds the rows of a file list for an adapter view, taking items from CustomAdapter's
 * getAdapterData. Each row shows the item's display name and an icon. A fileType of 0 gives a
 * folder icon and a visible arrow; any other type gives an icon chosen by extension and a hidden
 * arrow. A new row's ViewHolder is kept in the view's tag so reused rows skip findViewById.
 */
package com.drabefen.fastmeetingcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.nativeapi.adaptor.FileListItem;

import java.util.List;

public class FileListAdapter extends CustomAdapter<FileListItem> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;

    public FileListAdapter(Context context, List<FileListItem> fileListItems) {
        super(fileListItems);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the root of item_doc are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_doc, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FileListItem data = (FileListItem) getAdapterData().get(position);
        viewHolder.tvName.setText(data.fileDisplayName);
        if (data.fileType == 0) { // 文件夹
            viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_folder);
            // Set every time because a reused row may come from a file row whose arrow was hidden.
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
        } else { // 文件
            // A file with no extension gets the unknown icon; this check also keeps the null out
            // of the String switch.
            if (data.fileExName == null) {
                viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_unknown);
            } else {
                String fileExName = data.fileExName;
                // The match is exact and case-sensitive: "docx" gets the doc icon, while "DOCX" or
                // "JPG" fall to the unknown icon.
                switch (fileExName) {
                    case "doc":
                    case "docx":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_doc);
                        break;
                    case "xls":
                    case "xlsx":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_xls);
                        break;
                    case "ppt":
                    case "pptx":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_ppt);
                        break;
                    case "pdf":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_pdf);
                        break;
                    case "txt":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_txt);
                        break;
                    case "bmp":
                    case "jpg":
                    case "jpeg":
                    case "emf":
                    case "png":
                    case "ico":
                    case "gif":
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_picture);
                        break;
                    default:
                        viewHolder.ivIco.setImageResource(R.drawable.hst_file_list_unknown);
                        break;
                }
            }
            // INVISIBLE keeps the arrow's space, so file and folder names line up.
            viewHolder.ivArrow.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the three views of one row; it is created once per inflated view and stored in its
     * tag.
     */
    class ViewHolder {
        ImageView ivIco;
        ImageView ivArrow;
        TextView tvName;

        private void findView(View view) {
            ivIco = view.findViewById(R.id.iv_ico);
            ivArrow = view.findViewById(R.id.iv_arrow);
            tvName = view.findViewById(R.id.tv_name);
        }

        ViewHolder(View view) {
            findView(view);
        }
    }
}
