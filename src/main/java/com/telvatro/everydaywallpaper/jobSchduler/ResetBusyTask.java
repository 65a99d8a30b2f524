/*
 * Clears OneTapService's static busy flag when run, so later intents are handled again.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

class ResetBusyTask implements Runnable {
    final OneTapService service;

    ResetBusyTask(OneTapService service) {
        this.service = service;
    }

    @Override
    public void run() {
        OneTapService.handlingIntent = false;
    }
}
