/*
 * Starts an embedded Felix framework, installs and starts the bundle jar named by the first
 * argument, then registers one program provider service for each remaining folder argument, each
 * supplying that folder's .urp and .wiz files. It then looks up the repository service and prints
 * each program's id, extension, last-modified date and run state. The framework is stopped and
 * awaited however the listing ends.
 */
package com.ur.coreapi.example;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import com.ur.coreapi.robot.Program;
import com.ur.coreapi.robot.ProgramInformation;
import com.ur.coreapi.robot.ProgramProviderService;
import com.ur.coreapi.robot.ProgramRepository;

/**
 * Starts the bundle jar in Felix and prints the programs of the given folders that its repository lists.
 */
public class ListPrograms {

    public static void main(String[] args) throws Exception {
        Map<String, String> config = new HashMap<String, String>();
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        // Exports the robot API package from the system bundle so the started bundle and this
        // class share one copy of those interface types.
        config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "com.ur.coreapi.robot;version=1.0.0");
        config.put("felix.resolver.parallelism", "1");
        Framework framework = new FrameworkFactory().newFramework(config);
        framework.start();
        try {
            BundleContext context = framework.getBundleContext();
            // The bundle is started before any provider is registered; the repository looked up
            // below is expected to come from it.
            context.installBundle(new File(args[0]).toURI().toString()).start();
            for (int i = 1; i < args.length; i++) {
                List<Program> programs = new ArrayList<Program>();
                for (File file : new File(args[i]).listFiles()) {
                    // Matches names ending in .urp or .wiz regardless of case, e.g. "Main.URP"
                    // becomes "main.urp" and passes, while "notes.txt" does not.
                    if (file.getName().toLowerCase().matches(".*\\.(urp|wiz)")) {
                        programs.add(new FileProgram(file));
                    }
                }
                // Each folder gets its own provider whose lambda returns the list built above; no
                // service properties are given.
                context.registerService(ProgramProviderService.class, () -> programs, null);
            }
            ProgramRepository repository = context.getService(context.getServiceReference(ProgramRepository.class));
            for (Program program : repository.getPrograms()) {
                ProgramInformation information = program.getProgramInformation();
                System.out.println(program.getId() + " " + information.getProgramExtension() + " "
                        + information.getLastModifiedDate() + " " + program.getRunState());
            }
        } finally {
            framework.stop();
            // Zero means wait with no timeout until the framework has fully stopped.
            framework.waitForStop(0);
        }
    }

    private static final class FileProgram implements Program, ProgramInformation {
        private final File file;
        /**
         * Run state lives only in this object and starts as STOPPED; play, stop and pause just set
         * and return it, touching no file.
         */
        private RunState runState = RunState.STOPPED;

        FileProgram(File file) {
            this.file = file;
        }

        public String getId() {
            return file.getPath();
        }

        public ProgramInformation getProgramInformation() {
            return this;
        }

        public RunState getRunState() {
            return runState;
        }

        public RunState play() {
            return runState = RunState.RUNNING;
        }

        public RunState stop() {
            return runState = RunState.STOPPED;
        }

        public RunState pause() {
            return runState = RunState.PAUSED;
        }

        public Date getLastModifiedDate() {
            return new Date(file.lastModified());
        }

        public ProgramExtension getProgramExtension() {
            String name = file.getName();
            // Takes the text after the last dot and upper-cases it, e.g. "Main.urp" gives "URP";
            // valueOf throws if no constant has that name.
            return ProgramExtension.valueOf(name.substring(name.lastIndexOf('.') + 1).toUpperCase());
        }
    }
}
