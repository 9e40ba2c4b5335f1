/*
 * Shows ad log records in a RecyclerView, newest first, each row with label, title, a timestamp
 * down to milliseconds and a collapsible info block. Tapping the title shows or hides the info
 * block, and the copy button puts the record's string form on the clipboard and shows a toast.
 * Rows whose timestamp is later than the visit timestamp given to the constructor get a green
 * background, and the others white. The adapter holds the caller's list itself, so the row count
 * follows whatever that list contains.
 */
package ru.jaltanor.mobile.ui.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.R;
import ru.jaltanor.mobile.fsAd.FsAd;

public class AdLogAdapter extends RecyclerView.Adapter<AdLogAdapter.LogViewHolder> {

    private ArrayList<FsAd.LogRecord> mLog;
    /**
     * The pattern keeps only the time of day with milliseconds, e.g. "14:05:09.037"; the date is
     * dropped.
     */
    private SimpleDateFormat mDateFormat;
    /**
     * Only records strictly newer than this value are highlighted; a record with an equal
     * timestamp counts as already seen.
     */
    private long mLastVisitTimestamp;

    public AdLogAdapter(ArrayList<FsAd.LogRecord> log, long lastVisitTimestamp) {
        mLog = log;
        mDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
        mLastVisitTimestamp = lastVisitTimestamp;
    }

    @Override
    public int getItemCount() {
        return mLog.size();
    }

    /**
     * Position p reads record size-1-p, so with 5 records row 0 shows index 4, the last appended,
     * and row 4 shows index 0. Listeners are attached again on every bind, so a recycled row acts
     * on the record it now shows.
     */
    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        // newest records are shown first
        final FsAd.LogRecord logRecord = mLog.get(mLog.size() - position - 1);
        TextView tvLabel = holder.itemView.findViewById(R.id.tvLabel);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        tvLabel.setText(logRecord.getLabel());
        tvTitle.setText(logRecord.getTitle());
        LinearLayout llInfo = holder.itemView.findViewById(R.id.llInfo);
        // Bind never resets llInfo's visibility, so a recycled row keeps the expanded or collapsed
        // state it was last left in.
        tvTitle.setOnClickListener((e)->{
            llInfo.setVisibility(llInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        TextView tvTimestamp = holder.itemView.findViewById(R.id.tvTimestamp);
        TextView tvDescription = holder.itemView.findViewById(R.id.tvDescription);
        Date date = new Date(logRecord.getTimestamp());
        tvTimestamp.setText(mDateFormat.format(date));
        tvDescription.setText(logRecord.getDescription());

        final View mBtnCopy = holder.itemView.findViewById(R.id.btnCopy);
        mBtnCopy.setOnClickListener(
                (v) -> {
                    ClipboardManager clipboard = (ClipboardManager) Fotostrana.getAppContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label is only clip metadata; the pasted text is logRecord.toString().
                    ClipData clip = ClipData.newPlainText("Adv Log Record", logRecord.toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(Fotostrana.getAppContext(), R.string.adv_debug_copy_success,
                            Toast.LENGTH_LONG).show();
                });

        // Both branches set a color, so a recycled row never keeps the previous record's
        // highlight.
        if (logRecord.getTimestamp() > mLastVisitTimestamp) {
            holder.itemView.setBackgroundColor(
                    Fotostrana.getAppContext().getResources().getColor(R.color.chat_message_green_bg));
        } else {
            holder.itemView.setBackgroundColor(Fotostrana.getAppContext().getResources().getColor(R.color.white));
        }
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(Fotostrana.getAppContext()).inflate(R.layout.item_ad_log_record, parent,
                false);
        return new LogViewHolder(itemView);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {

        public LogViewHolder(View itemView) {
            super(itemView);
        }
    }
}
