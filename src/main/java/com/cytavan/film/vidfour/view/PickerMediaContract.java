/*
 * Wraps the picker screen as an activity-result contract. createIntent passes the parameter under
 * the "parameter" extra, and parseResult builds the result from the "requestCode" and "data"
 * extras of the intent that comes back.
 */
package com.cytavan.film.vidfour.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavan.film.vidfour.activity.PickerMediaActivity;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.film.vidfour.entity.PickerMediaParameter;
import com.cytavan.film.vidfour.entity.PickerMediaResutl;

import java.util.List;

/**
 * Opens PickerMediaActivity for a PickerMediaParameter and turns its answer into a
 * PickerMediaResutl.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        return new Intent(context, PickerMediaActivity.class).putExtra("parameter", input);
    }

    @SuppressWarnings("unchecked")
    @Override
    public PickerMediaResutl parseResult(int resultCode, @Nullable Intent intent) {
        // A cancel, any code other than RESULT_OK, or a missing intent all give an unsuccessful
        // result with request code 0 and a null list, so callers check the flag before using the
        // list.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerMediaResutl(false, 0, null);
        }
        // The list is cast unchecked. If "data" is absent the list is null, and if "requestCode"
        // is absent the code is 0.
        return new PickerMediaResutl(true, intent.getIntExtra("requestCode", 0),
                (List<MediaModel>) intent.getSerializableExtra("data"));
    }
}
