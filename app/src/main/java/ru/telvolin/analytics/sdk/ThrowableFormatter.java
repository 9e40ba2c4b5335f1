/*
 * Turns an optional message and throwable into one string: the message first, then the printed
 * stack trace.
 */
package ru.telvolin.analytics.sdk;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.Result;
import kotlin.ResultKt;

public final class ThrowableFormatter {

   // Joins the message and the stack trace; null when both are absent or formatting fails.
   public static String formatThrowable(String message, Throwable e) {
      if (e == null && (message == null || message.length() == 0)) {
         return null;
      } else {
         StringWriter stringWriter = new StringWriter();
         boolean messageEmpty = message == null || message.length() == 0;
         // No separator is added. With message "boom" and a RuntimeException, the text reads
         // "boomjava.lang.RuntimeException..." directly.
         if (!messageEmpty) {
            stringWriter.append(message);
         }

         PrintWriter printWriter = new PrintWriter(stringWriter);

         Object result;
         try {
            if (e != null) {
               e.printStackTrace(printWriter);
            }

            // Flushing makes sure everything printed has reached the StringWriter before its
            // buffer is read.
            printWriter.flush();
            StringBuffer buffer = stringWriter.getBuffer();
            // With a message and no throwable, the result is just the message.
            result = buffer != null ? buffer.toString() : null;
         } catch (Throwable failure) {
            // Any failure while printing becomes a kotlin Result failure, which the return below
            // turns into null.
            result = ResultKt.createFailure(failure);
         }

         printWriter.close();
         return (String) (!(result instanceof Result.Failure) ? result : null);
      }
   }
}
