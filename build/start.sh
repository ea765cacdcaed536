#!/usr/bin/env bash
# Starts the local servers, loads servers/seed.json into them, then starts the app under
# Robolectric (StartApp) and writes the screen it reaches to target/start.png; then it stops the
# servers. Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
servers/servers.sh start
trap 'servers/servers.sh stop' EXIT

# seed.json: rows by class, loaded in file order. A row's "@" names it; the string "@name" (alone
# or in a list) becomes a pointer to that row. {"__type": "Date", "days": N, "at": "HH:MM"} is
# today + N days at that time (UTC). Each "...FileName" gets a picture on S3.
PARSE=http://127.0.0.1:${PARSE_PORT:-1337}/parse S3=http://127.0.0.1:${S3_PORT:-4569}/gfccernay python3 - <<'EOF'
import datetime, json, os, struct, urllib.request, zlib

def call(method, url, body=None, headers={}):
    return urllib.request.urlopen(urllib.request.Request(url, body, headers, method=method))

def parse(method, path, data=None):
    return json.load(call(method, os.environ['PARSE'] + path, data and json.dumps(data).encode(),
                          {'X-Parse-Application-Id': 'gfccernay', 'X-Parse-Master-Key': 'gfccernay-master',
                           'Content-Type': 'application/json'}))

def png(rgb, size=96):
    row = b'\0' + bytes(rgb) * size
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * size)) + chunk(b'IEND', b''))

seed = json.load(open('servers/seed.json'))
names, today = {}, datetime.datetime.now(datetime.timezone.utc).date()
color = bytes.fromhex(seed['Club'][0]['themeColor'])

def value(v):
    if isinstance(v, str) and v.startswith('@'):
        return {'__type': 'Pointer', 'className': names[v][0], 'objectId': names[v][1]}
    if isinstance(v, list):
        return [value(x) for x in v]
    if isinstance(v, dict) and 'days' in v:
        day = today + datetime.timedelta(days=v['days'])
        return {'__type': 'Date', 'iso': day.isoformat() + 'T' + v['at'] + ':00.000Z'}
    return v

for cls in seed:
    parse('DELETE', '/purge/' + cls)
for cls, rows in seed.items():
    for row in rows:
        data = {k: value(v) for k, v in row.items() if k != '@'}
        objectId = parse('POST', '/classes/' + cls, data)['objectId']
        if '@' in row:
            names['@' + row['@']] = (cls, objectId)
        for k, v in row.items():
            if k.endswith('FileName'):
                call('PUT', os.environ['S3'] + '/' + v, png(color if cls == 'Club' else (90, 90, 90)))
    print('seed:', len(rows), cls)
EOF

mvn -B "$@" test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
