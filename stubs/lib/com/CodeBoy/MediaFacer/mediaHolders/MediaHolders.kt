// Stand-in for the MediaFacer library's media holders (not served here).
package com.CodeBoy.MediaFacer.mediaHolders

class pictureContent(
    val pictureId: Long,
    val picturName: String,
    val picturePath: String,
    val pictureSize: Long,
    val assertFileStringUri: String,
    val date_added: Long,
    val date_taken: Long,
    val date_modified: Long
)

class pictureFolderContent(
    val bucket_id: String,
    val folderName: String,
    val folderPath: String
) {
    var photos: ArrayList<pictureContent> = ArrayList()
}
