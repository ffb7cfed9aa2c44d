// The stand-in pages' part (stubs/server Pages): a button calls the app's bridge handler named in its data-handler with
// the JSON text in its data-data, through WebViewJavascriptBridge (the app adds it once the page has loaded); what the
// app answers or hands to the page shows under the buttons.
function call(button) {
  WebViewJavascriptBridge.callHandler(button.getAttribute('data-handler'), button.getAttribute('data-data'), show);
}
function show(what) {
  if (what != null) {
    document.getElementById('answer').textContent = typeof what === 'string' ? what : JSON.stringify(what);
  }
}
