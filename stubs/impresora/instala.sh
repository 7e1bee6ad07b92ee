#!/bin/sh
# Sets up the label printer's stand-in, as root: installs its CUPS backend, starts cupsd when it is not
# running, and adds the enabled raw queue Etiquetas, whose jobs land in /tmp/etiquetas.prn.
set -e
install -o root -m 0700 "$(dirname "$0")/etiquetas" /usr/lib/cups/backend/etiquetas
pgrep -x cupsd >/dev/null || cupsd
until lpstat -r | grep -q "is running"; do sleep 1; done
lpadmin -p Etiquetas -E -v etiquetas:/tmp/etiquetas.prn
lpadmin -d Etiquetas
