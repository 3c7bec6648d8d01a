// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: the app's image
// loader for the picker grid. The stand-in picker is the system's, which draws its own thumbnails,
// so nothing is asked of the loader.
package com.yancy.gallerypick.inter;

public interface ImageLoader {
}
