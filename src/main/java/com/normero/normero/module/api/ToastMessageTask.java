/*
 * Runnable that carries one message to the main thread and there hands it to
 * ApiClientConfig.showMessageToast.
 */
package com.normero.normero.module.api;

final class ToastMessageTask implements Runnable {
  private final String message;

  private ToastMessageTask(String message) {
    this.message = message;
  }

  public static Runnable create(String message) {
    return new ToastMessageTask(message);
  }

  @Override
  public void run() {
    ApiClientConfig.showMessageToast(message);
  }
}
