// Stand-in for Firebase's ktx entry object (not served here).
package com.google.firebase.ktx

object Firebase
