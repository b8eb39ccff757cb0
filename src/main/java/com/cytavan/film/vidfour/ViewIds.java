/*
 * Gathers under shared names the resource ids of the picture view, the crop ratio group and the
 * four turn options that the fragments look up.
 */
package com.cytavan.film.vidfour;

import com.hao.kan.projec.R;

/**
 * Ids of the views that the fragments look up by findCachedView.
 */
public final class ViewIds {
    public static final int compressPicImage = R.id.compress_pic_image;
    public static final int cropRatioGroup = R.id.rg_crop;
    public static final int rotateOption1 = R.id.rotate1;
    public static final int rotateOption2 = R.id.rotate2;
    public static final int rotateOption3 = R.id.rotate3;
    public static final int rotateOption4 = R.id.rotate4;
}
