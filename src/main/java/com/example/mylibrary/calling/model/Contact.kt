/*
 * Holds a contact's numeric id, a name suffix and optional photo URIs.
 */
package com.example.mylibrary.calling.model

data class Contact(
    var contactId: Int,
    var nameSuffix: String,
    val contactPhotoUri: String? = null,
    val contactPhotoThumbUri: String? = null
)
