package app.user.register

// Shows the next page of the loaded contacts
fun ContactInviteViewModel.LoadMoreCoroutine() {
    // Page 1 shows 25 and one call raises it to 50; take stops at the list size.
    contactsLiveData.postValue(contacts.take(++page * pageSize))
}
