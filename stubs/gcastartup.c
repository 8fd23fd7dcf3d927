/*
 * Stand-in for the host camera app's native library, libgcastartup.so, which can't be had.
 * The tuning table is initialised data (every byte 0xff), so it lies in the file, and every
 * offset that unnamed.libPatcher patches falls inside it.
 */
unsigned char gcastartup_tuning[1 << 18] = { [0 ... (1 << 18) - 1] = 0xff };

int gcastartup_version(void)
{
    return gcastartup_tuning[0];
}
