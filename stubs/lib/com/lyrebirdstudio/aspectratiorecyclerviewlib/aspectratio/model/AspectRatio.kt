// Stand-in for croppy's aspect-ratio list (not served here): only the free aspect.
package com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model

enum class AspectRatio {
    ASPECT_FREE
}
