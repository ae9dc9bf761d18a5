/*
 * Hosts a jigsaw fragment for the image paths passed in the launching intent, then on the confirm
 * button captures a bitmap from that fragment and hands it to the TuSdk multi-edit component.
 * onCreate builds the title bar, restores or adds the fragment and records it in currentFragment,
 * which both onBackPressed and onClick consult. openImageEditor attaches a ComposeResultDelegate
 * so an edited, saved result moves on to the share screen. The activity finishes itself right
 * after showing the editor.
 */
package com.am.fate.castercamera.ui.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.fate.castercamera.R;
import com.adjust.sdk2.JigsawModeFragment;

import java.util.ArrayList;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;

public class ComposePhotoActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Stays null until onCreate sets it. With any other fragment type, back falls through to the
     * default handling and confirm does nothing.
     */
    private Fragment currentFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.compose_photo_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();

        // May be null if the launcher left out the extra; it is handed to the fragment without any
        // check.
        ArrayList<String> selectedPaths = getIntent().getStringArrayListExtra("selected_paths");

        // A recreated activity gets its fragment back from the saved state, so none is added then.
        Fragment jigsawModeFragment = getSupportFragmentManager().findFragmentById(R.id.operation_area);
        if (jigsawModeFragment == null) {
            jigsawModeFragment = new JigsawModeFragment(selectedPaths);
            // commitAllowingStateLoss lets the add proceed even after state was saved, accepting
            // that such a late add may not be kept.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.operation_area, jigsawModeFragment)
                    .commitAllowingStateLoss();
        }

        // Both back handling and the confirm action depend on this field, so it must point at the
        // fragment just added or restored.
        currentFragment = jigsawModeFragment;

    }

    private void initTitleBar(){
        TextView titleText = findViewById(R.id.title_view_text);
        titleText.setText(R.string.text_puzzle);

        ImageView titleBack = findViewById(R.id.title_view_back);
        titleBack.setOnClickListener(this);

        TextView titleConfirm = findViewById(R.id.title_view_confirm);
        titleConfirm.setText(R.string.text_next_step);
        titleConfirm.setOnClickListener(this);
    }


    @Override
    public void onBackPressed() {

        // instanceof is false for null, so the activity handles back itself only when the field
        // holds no jigsaw fragment.
        if (currentFragment instanceof JigsawModeFragment){
            ((JigsawModeFragment) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.title_view_back:
                // The title back button closes the activity directly and skips the fragment's own
                // back handling.
                finish();
                break;
            case R.id.title_view_confirm:
                final Bitmap modelBitmap;
                // A null bitmap here makes openImageEditor return at once, so the confirm tap then
                // has no visible effect.
                if (currentFragment instanceof JigsawModeFragment){
                    modelBitmap = ((JigsawModeFragment) currentFragment).captureModelBitmap();
                } else {
                    modelBitmap = null;
                }
                openImageEditor(modelBitmap);
                break;
            default:
                break;
        }

    }


    private void openImageEditor(final Bitmap bitmap) {

        // A recycled bitmap is refused as well as a null one, because its pixels can no longer be
        // used.
        if (bitmap == null || bitmap.isRecycled()){
            return;
        }

        TuEditMultipleComponent editComponent = TuSdkGeeV1.editMultipleCommponent(this, new ComposeResultDelegate(this));
        editComponent.setImage(bitmap);
        // The edited image is saved to the album, and setAutoRemoveTemp(false) keeps the
        // component's temporary files.
        editComponent.componentOption().editMultipleOption()
                .setSaveToAlbum(true);

        editComponent.componentOption().editMultipleOption().setAutoRemoveTemp(false);
        editComponent.showComponent();

        // Finishing right after showComponent removes this screen from the back stack.
        finish();
    }

}
