package jp.wasabeef.glide.transformations;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Stand-in for glide-transformations' CropCircleTransformation: crops the image to a circle, done
 * by Glide's own CircleCrop.
 */
public class CropCircleTransformation extends CircleCrop {
}
