/*
 * Starts another JVM that runs StartApp under JUnitCore with the test class path, drives it over
 * standard input and output, and keeps its latest printed screen. A daemon thread copies the
 * child's output lines into a queue. The constructor waits for the "port N" line and then for the
 * first screen. Each send writes one command and reads the next screen, which ends at a "==" line.
 * close asks the child to quit and kills it if it has not exited after 20 s.
 */
package com.quanetec.phonebridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second device for tests: another app instance in its own process (the start command's
 * StartApp), with its own port and files, driven through its screen over standard input.
 */
final class SecondDevice implements AutoCloseable {
    private final Process process;
    private final Writer in;
    private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
    final int port;
    String screen;

    SecondDevice() throws Exception {
        this("main", "");
    }

    /** Started as the start command's ./start.sh MODE VALUE (e.g. share-text and a text). */
    SecondDevice(String mode, String value) throws Exception {
        // Surefire passes the test class path in its own property; outside Surefire, the JVM's
        // class path is used.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-Drobolectric.usePreinstrumentedJars=false", "-Dpb.local.addresses=127.0.0.1", "--add-opens", "java.base/java.io=ALL-UNNAMED",
                "-Dpb.start=" + mode, "-Dpb.value=" + value,
                "-cp", classPath, "org.junit.runner.JUnitCore", StartApp.class.getName()));
        // Standard error is discarded so a full error pipe cannot block the child; standard output
        // is read by the thread below.
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = out.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException ended) {
                // the process is gone
            }
        });
        reader.setDaemon(true);
        reader.start();
        // Lines before the port line are skipped, and each line gets up to 120 s because the child
        // JVM has to start first.
        String first = next(120);
        while (!first.startsWith("port ")) {
            first = next(120);
        }
        port = Integer.parseInt(first.substring(5).trim());
        screen = readScreen();
    }

    private String next(int seconds) throws InterruptedException {
        String line = lines.poll(seconds, TimeUnit.SECONDS);
        // A null result means no line arrived within the time; failing here keeps the test from
        // hanging on a stuck or finished child.
        if (line == null) {
            throw new IllegalStateException("the second device stopped answering");
        }
        return line;
    }

    private String readScreen() throws InterruptedException {
        StringBuilder text = new StringBuilder();
        // Screen lines are collected until a lone "==", with each line given 60 s to arrive.
        for (String line; !(line = next(60)).equals("=="); ) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /** Sends one command and returns the screen printed after it. */
    String send(String command) throws Exception {
        in.write(command + "\n");
        in.flush();
        screen = readScreen();
        return screen;
    }

    @Override
    public void close() throws Exception {
        try {
            // Writing quit fails if the child has already exited, so that IOException is ignored.
            in.write("quit\n");
            in.flush();
        } catch (IOException gone) {
            // already stopped
        }
        if (!process.waitFor(20, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
    }
}
