/*
 * Bottom sheet dialog that lists a download's quality options, lets the user rename the file, and
 * reports the user's choice to a listener. Each bound row starts a background size lookup whose
 * result reaches the row's size label through SizeMessageCallback and SizeHandler. Renaming opens
 * a prompt wired to InputValidator, RenameConfirmListener and DismissClickListener, and that
 * prompt rewrites nameText. A download tap goes through DownloadClickListener, and cancelling
 * reports an empty selection.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldevia.indianpopbrowser.hottbottibrowser.MyApplication;
import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import java.util.List;

import app.model.DownloadInfo;
import app.model.DownloadQuality;
import app.util2.NetworkUtils;
import app.util.AppUtils;
import download.task.SizeFetcher;

public class DownloadDialog extends Dialog {
    /**
     * Its name, website and qualities are read in onCreate, so none of them may be null when the
     * dialog is shown.
     */
    public DownloadInfo info;
    public View contentView;
    /**
     * Assigned by the caller after construction. It must be non-null before the dialog is
     * cancelled, and before rows are bound if their download buttons are to work.
     */
    public OnSelectListener listener;
    public Context context;
    /**
     * Shared state: RenameConfirmListener writes the new file name here, and DownloadClickListener
     * reads it as the download name.
     */
    public TextView nameText;

    public interface OnSelectListener {
        /**
         * An empty selectFile means the dialog was cancelled without a choice.
         */
        void onSelect(Dialog dialog, String selectFile);
    }

    public DownloadDialog(Context context, DownloadInfo info) {
        super(context, R.style.BottomDialogStyle);
        this.info = info;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Pins the window to the bottom-left, and the line below sets the minimum width to the
        // full screen width.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_download_snaptube, null);
        contentView.setMinimumWidth(MyApplication.instance.screenWidth);
        nameText=(TextView)contentView.findViewById(R.id.name);
        nameText.setText(info.name);
        ((TextView) contentView.findViewById(R.id.text_website)).setText(info.website);
        ((TextView) contentView.findViewById(R.id.text_network)).setText("Network: " + NetworkUtils.getNetworkType(context));

        contentView.findViewById(R.id.img_name_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameTxt=nameText.getText().toString();
                // Drops a .mp3, .mp4 or .m4a ending before prefilling the prompt, so "a.mix.mp3"
                // gives "a.mix".
                if ((nameTxt.endsWith(".mp3") || nameTxt.endsWith(".mp4")|| nameTxt.endsWith(".m4a"))) {
                    nameTxt = nameTxt.substring(0, nameTxt.length() - 4);
                }
                // Because of alwaysCallInputCallback, InputValidator runs on every edit. Together
                // with allowEmptyInput set to false, this keeps Confirm disabled while the field
                // is empty.
                new MaterialDialog.Builder(context)
                        .backgroundColor(context.getResources().getColor(R.color.white))
                        .title(R.string.rename)
                        .titleColor(context.getResources().getColor(R.color.darkGray))
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                        .contentColor(context.getResources().getColor(R.color.darkGray))
                        .positiveText(R.string.confirm).onPositive(new RenameConfirmListener(DownloadDialog.this))
                        .negativeText(R.string.cancel).onNegative(new DismissClickListener(DownloadDialog.this)).alwaysCallInputCallback()
                        .input(context.getResources().getString(R.string.input), nameTxt, false, new InputValidator(DownloadDialog.this))
                        .show();


            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The rows come straight from info.qualities, in list order.
        QualityAdapter qualityAdapter = new QualityAdapter(R.layout.dialog_download_snaptube_item, info.qualities);
        recyclerView.setAdapter(qualityAdapter);
        final LinearLayout adLinear = (LinearLayout) contentView.findViewById(R.id.ad_linear);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Back presses and taps outside cancel the dialog, and both report "" to the listener.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onSelect(DownloadDialog.this, "");
            }
        });

        setContentView(contentView);
    }

    public class QualityAdapter extends BaseQuickAdapter<DownloadQuality, BaseViewHolder> {
        public QualityAdapter(int layoutResId, List<DownloadQuality> data) {
            super(layoutResId, data);
        }

        // The dialog that owns this adapter, for the helper classes of its rows.
        DownloadDialog getDialog() {
            return DownloadDialog.this;
        }

        @Override
        public void convert(BaseViewHolder helper, DownloadQuality item) {
            helper.setText(R.id.text_quality, item.quality);
            String url = item.url;
            TextView sizeView = (TextView) AppUtils.findView(helper.convertView, R.id.text_size);
            SizeHandler sizeHandler = new SizeHandler(this, sizeView);
            SizeFetcher sizeFetcher = new SizeFetcher(url, new SizeMessageCallback(this, sizeHandler));
            Thread thread = new Thread(sizeFetcher);
            thread.start();
            Button btnDownload = (Button) AppUtils.findView(helper.convertView, R.id.btn_download);
            // The check runs at bind time, so rows bound before the listener is set never get a
            // download click handler.
            if (listener != null) {
                btnDownload.setOnClickListener(new DownloadClickListener(this, item));
            }
        }
    }
}
