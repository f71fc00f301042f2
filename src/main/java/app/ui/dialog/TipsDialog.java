/*
 * Modal tip dialog that shows an image and a text and closes only through its OK button.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldevia.indianpopbrowser.hottbottibrowser.R;

import app.util.AppUtils;

public class TipsDialog extends Dialog {
    public Context context;
    public View contentView;
    public ImageView imageView;
    public int imageRes;
    public TextView textView;
    public String tips;

    public TipsDialog(Context context) {
        super(context, R.style.PromptDialogStyle);
        // The defaults are the download tips image and string. imageRes and tips are read in
        // onCreate, so a caller can replace them before show().
        imageRes = R.drawable.downloadtips;
        this.context = context;
        this.tips = context.getResources().getString(R.string.download_tips);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dialog_downloadtips, null);
        // Sets a minimum width of 240dp, scaled to the device density.
        contentView.setMinimumWidth(AppUtils.dp2px(context, 240.0F));
        contentView.findViewById(R.id.btn_OK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imageView = (ImageView) contentView.findViewById(R.id.img);
        imageView.setImageResource(imageRes);

        textView = (TextView) contentView.findViewById(R.id.text_tips);
        textView.setText(tips);


        // The back key and taps outside are ignored, so the OK button is the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(contentView);
    }
}
